package com.brarolix.nettool.tools.tunnel.socketlistener;

import com.brarolix.nettool.tools.tunnel.model.TunnelEvent;

/**
 * Signals that a given ListeningThread in a TunnelModel has completed orderly, i.e. someone
 * has explicitly ended the thread and it is terminating as prescribed.
 * 
 */
public class ListeningThreadCompletedEvent extends TunnelEvent {

	protected ListeningThread thread;
	
	public ListeningThreadCompletedEvent(ListeningThread thread) {
		this.thread = thread;
	} // end ctor
	
	
	public ListeningThread getThread() {
		return this.thread;
	} // end getThread()
	
	
	public String toString() {
		// ListeningThread does not override toString, so this gives the default class-and-hash
		// form, not the name of the tunnel thread.
		return this.thread.toString();
	}
	
} //end ListeningThreadCompletedEvent
