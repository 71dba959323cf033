/*
 * Event fired by a relay as it begins, carrying its start time in milliseconds.
 */
package com.brarolix.nettool.tools.tunnel.relay;

import nuts.event.GenericEvent;

public class RelayStartedEvent extends GenericEvent {
 
    protected long timestamp;
    
    public RelayStartedEvent(long timestamp) {
        this.timestamp = timestamp;
    }
}
