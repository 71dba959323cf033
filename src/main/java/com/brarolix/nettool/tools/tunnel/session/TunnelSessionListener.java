package com.brarolix.nettool.tools.tunnel.session;

import nuts.event.GenericListener;

/**
 * Listener interface for the signal that a TunnelSession has finished its work.
 * 
 */
public interface TunnelSessionListener extends GenericListener {

}
