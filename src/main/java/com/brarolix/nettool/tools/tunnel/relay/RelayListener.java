/*
 * Marker type for listeners that receive a relay's started and finished events.
 */
package com.brarolix.nettool.tools.tunnel.relay;

import nuts.event.GenericListener;

public interface RelayListener extends GenericListener {

}
