package com.brarolix.nettool.tools.tunnel.socketlistener;

import com.brarolix.nettool.common.ILogger;
import com.brarolix.nettool.tools.tunnel.model.TunnelEvent;
import com.brarolix.nettool.tools.tunnel.model.TunnelModel;
import com.brarolix.nettool.tools.tunnel.model.TunnelParameters;
import com.brarolix.nettool.tools.tunnel.session.TunnelSession;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

import nuts.event.ListenerManager;

/**
 * The ListeningThread waits on the listen port for incoming connection requests and spawns for 
 * each inbound connection request a TunnelSession that takes care of the data transmission 
 * through the tunnel.
 * 
 */
public class ListeningThread implements Runnable {

	/**
	 * This field also serves as the run flag: while it holds the thread of a run, that run's accept
	 * loop keeps going. stopListening and cleanup set it to null, and a start() after a stop gives
	 * it to the new run, which the old run then leaves alone.
	 */
	protected Thread tunnelThread = null;
	protected TunnelModel tunnelModel = null;
	protected TunnelParameters tunnelParams = null;
	protected ILogger logger = null;
	
	protected ServerSocket serverSocket = null; 
	protected Socket sourceSocket = null;
	protected Socket tunnelSocket = null;
	
	protected ListenerManager listeners;
	
	/**
	 * Instantiates the ListeningThread. During instantiation all tunnel parameters are
	 * read from the passed model and copied to instance variables of this object.
	 * It should be noted, however, that when subsequently changing values on the TunnelModel 
	 * these changes DO NOT PROPAGATE TO THIS OBJECT!
	 * 
	 * @param tunnelModel tunnel config data
	 */
	public ListeningThread(TunnelModel tunnelModel) {
		this.tunnelModel = tunnelModel;
		// Parameters are taken once here; run() and start() use only this copy.
		this.tunnelParams = tunnelModel.getTunnelParameters();
		this.logger = tunnelModel.getLogger();
		this.listeners = new ListenerManager();
	} //end ctor


	
	
	/**
	 * Starts listening in a new Thread named after the tunnel parameters,
	 * unless a Thread is already running.
	 */
	public void start() {
		// Because cleanup nulls tunnelThread when run() ends, a later start() can launch a fresh
		// thread.
		if (this.tunnelThread == null) {
			this.tunnelThread = new Thread(this, this.tunnelParams.toString());
			this.tunnelThread.start();
		} // end if
	} // end start()


	

	/**
	 * The run method where all the magic happens.<br>
	 * The Thread hangs on accept() until someone dials the listen port, then opens a connection
	 * to the endpoint and produces a session, which takes care of transmission. The Thread keeps
	 * listening until it is explicitly stopped or an error occurs.
	 */
	public void run() {
		TunnelEvent event = null;
		
		// Register server on listenPort
		try {
			// Any exception while binding ends run() here, not only a port already in use.
			// Listeners get no completion event on this path.
			this.serverSocket = new ServerSocket(this.tunnelParams.getListenPort());
		} catch (Exception e) {
			this.logger.append("Exception occurred: the port ["+this.tunnelParams.getListenPort()+"] is probably already in use. Try another port number.");
			cleanup();
			return; // we're done here..
		} //end catch

		this.logger.append("Listening for connections on port "+this.tunnelParams.getListenPort()+" ...");
		
		// Loop forever until stopped.
		while(this.tunnelThread == Thread.currentThread()) {
			
			try {
				// wait for someone to dial the port..
				this.sourceSocket = this.serverSocket.accept(); 
				
				// as soon as we get notice of some hit, we hurry to look if thread has been stopped in the meantime..
				if (this.tunnelThread != Thread.currentThread()) {
					break; // ok, thread has been stopped.. so we leave this loop..
				} //end if
				
				// open a connection to the endpoint..
				this.tunnelSocket = new Socket(this.tunnelParams.getHost(), this.tunnelParams.getTunnelPort());
				
			} catch (SocketException se) {
				// SocketException is a subclass of IOException, so this catch has to come first or
				// it could never run.
				if (this.tunnelThread != Thread.currentThread()) { 
					// if we reached this point, this.tunnelThread has been set to null (or handed to a new run) to stop the proceedings.
					// this is an orderly shutdown - everything is fine...
					event = new ListeningThreadCompletedEvent(this);
					break; // leave this loop and terminate gracefully..
				} else {
					// if thread is NOT null, this is an abnormal shutdown! e.g. endpoint cannot be reached, 
					// or anything else but the expected outcome..!
					event = new ListeningThreadCompletedAbnormallyEvent(this, se);
					break; // leave this loop otherwise
				} //end if-else
			} catch (IOException ioe) {
				// this really went wrong..
				event = new ListeningThreadCompletedAbnormallyEvent(this, ioe);
				break; // leave this loop otherwise
			} //end catch
			
			
			// both connections are open, so fire a TunnelSession up
			TunnelSession tunnelSession = new TunnelSession(this.tunnelParams, this.tunnelModel, this.sourceSocket, this.tunnelSocket);
			tunnelSession.start();
			
			// finally we release the occupying variables
			this.sourceSocket = null;
			this.tunnelSocket = null;
		} // end while()
		
		// Null here means the loop condition failed. cleanup() runs before the event fires, so
		// listeners see all sockets closed and can call start() again.
		if (event == null) {
			// the loop was left because the thread has been stopped
			event = new ListeningThreadCompletedEvent(this);
		} // end if
		
		// Close anything that isn't yet cleaned up
		cleanup();
		
		// signals that the party's over here..
		this.listeners.fireEvent(event);
	} //end run()
	
	
	
	
	
	/**
	 * Stops listening. Does this by setting tunnelThread to null, and then destroying the
	 * ServerSocket underlying this thread. Causes therefore a SocketException, which we 
	 * notice right in the run() method above. Leads therefore to an orderly shutdown
	 * of the listening thread.<br>
	 * It should be noted, however, that any TunnelSession probably still running isn't
	 * affected by this at all and continues running, until both its relays quit...
	 * 
	 */
	public void stopListening() {
		// signal the run() loop to stop by setting its thread variable to null..
		this.tunnelThread = null;
		
		// this alone is not enough, because run() is probably blocked
		// on accept() waiting for a connection and would never notice.
		// Therefore we close the underlying ServerSocket, which makes
		// accept() throw a SocketException and ends the run() method.
		if (this.serverSocket != null) {
			// If run() has not bound yet, nothing is closed here. run() then binds, finds the flag
			// null at the loop check and ends with an orderly event.
			try {	this.serverSocket.close(); } catch (IOException ioe) {ioe.printStackTrace();}
		} // end if
	} // end stopListening()
	
	
	
	
	/**
	 * Cleans up, i.e. closes all sockets and sets all non-local instance variables to null.
	 */
	private void cleanup() {
		// A run that was stopped and followed by a new start() leaves the new run's sockets alone.
		if (this.tunnelThread != null && this.tunnelThread != Thread.currentThread()) {
			return;
		}
		// Each close is null-guarded and failures are ignored, so a second call closes only what
		// is still open.
		if (this.serverSocket != null) {
			try { this.serverSocket.close(); } catch (IOException e) {/*ignore*/} 
		} //end if
		
		if (this.sourceSocket != null) {
			try { this.sourceSocket.close(); } catch (IOException e) {/*ignore*/} 
		} //end if
		
		if (this.tunnelSocket != null) {
			try { this.tunnelSocket.close(); } catch (IOException e) {/*ignore*/} 
		} //end if
		
		// don't forget to set vars to null
		this.serverSocket = null;
		this.sourceSocket = null;
		this.tunnelSocket = null;
		// Clearing this lets start() spawn a new thread.
		this.tunnelThread = null;
	} // end cleanup()
	
	
	
	/**
	 * Registers listener for the signal that listening thread has stopped.
	 * See ListeningThreadCompletedEvent and ListeningThreadCompletedAbnormallyEvent respectively.
	 * 
	 * @param listener receiver of signals
	 */
	public void registerListener(ListeningThreadListener listener) {
		this.listeners.registerListener(listener);
	} //end registerListener()
	
} //end ListeningThread
