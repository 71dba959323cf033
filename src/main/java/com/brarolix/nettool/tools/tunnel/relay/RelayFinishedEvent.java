/*
 * Event fired once a relay's copy loop has ended and its streams have been closed; listeners reach
 * the relay itself through getRelay.
 */
package com.brarolix.nettool.tools.tunnel.relay;

import nuts.event.GenericEvent;

public class RelayFinishedEvent extends GenericEvent {
    
    protected byte[] data;
    
    protected long startTimestamp, finishTimestamp;
    
    protected Relay relay;
    
    public RelayFinishedEvent(Relay relay) {
        this.relay = relay;
    }
    
    /**
     * @return Returns the relay.
     */
    public Relay getRelay() {
        return relay;
    }
}
