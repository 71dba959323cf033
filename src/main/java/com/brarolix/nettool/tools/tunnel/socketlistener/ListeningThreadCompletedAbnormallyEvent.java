package com.brarolix.nettool.tools.tunnel.socketlistener;

import com.brarolix.nettool.tools.tunnel.model.TunnelEvent;

/**
 * Signals that a given ListeningThread in a TunnelModel has completed abnormally, i.e. has terminated
 * because of an exception.
 * 
 */
public class ListeningThreadCompletedAbnormallyEvent extends TunnelEvent {

	/**
	 * Built only by ListeningThread.run() when accept or the endpoint connect throws, or when
	 * stopListening was not the cause.
	 */
	protected ListeningThread thread;
	protected Exception exception;
	
	/**
	 * Instantiates the Event
	 * 
	 * @param thread the thread that terminated
	 * @param exception the exception that caused the termination
	 */
	public ListeningThreadCompletedAbnormallyEvent(ListeningThread thread, Exception exception) {
		this.thread = thread;
		// run() always passes the exception it caught, so this is never null there.
		this.exception = exception;
	} //end ctor
	
	
	/**
	 * @return the thread that terminated
	 */
	public ListeningThread getThread() {
		return this.thread;
	} // end getThread()

	
	/**
	 * @return the exception that caused the termination
	 */
	public Exception getException() {
		return this.exception;
	}
	
	
	/**
	 * Appends the Exception's toString() to the Thread's toString()
	 * 
	 * @return a String representation of the event
	 */
	public String toString() {
		// Both fields are dereferenced, so an event built with a null thread or exception would
		// make toString throw.
		return this.thread.toString()+"\n"+this.exception.toString();
	}
} //end ListeningThreadCompletedAbnormallyEvent
