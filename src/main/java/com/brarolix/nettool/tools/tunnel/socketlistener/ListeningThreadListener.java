package com.brarolix.nettool.tools.tunnel.socketlistener;

import nuts.event.GenericListener;

/**
 * Listener interface for Events thrown by the ListeningThread
 * 
 */
public interface ListeningThreadListener extends GenericListener {

}
