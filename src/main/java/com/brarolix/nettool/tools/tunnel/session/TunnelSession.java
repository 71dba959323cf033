package com.brarolix.nettool.tools.tunnel.session;

import com.brarolix.nettool.tools.tunnel.model.TunnelModel;
import com.brarolix.nettool.tools.tunnel.model.TunnelParameters;
import com.brarolix.nettool.tools.tunnel.relay.Relay;
import com.brarolix.nettool.tools.tunnel.relay.RelayFinishedEvent;
import com.brarolix.nettool.tools.tunnel.relay.RelayListener;

import java.io.IOException;
import java.net.Socket;

import javax.swing.text.Document;

import nuts.event.GenericEvent;
import nuts.event.ListenerManager;

/**
 * Represents one tunnelSession between a client and an endpoint (aka host) 
 * within a given tunnel. Spawns two relays (one for each direction) for bytewise 
 * transfer of data between client (aka source) and endpoint (aka host).
 * 
 */
public class TunnelSession implements RelayListener {
	
	/**
	 * Closed by finishSession once both relays report, or by start() if a stream cannot be opened.
	 */
	protected Socket sourceSocket;
	protected Socket endpointSocket;
	
	protected TunnelModel tunnelModel;
	protected TunnelParameters tunnelParams;
	
	protected Relay sourceToEndpointRelay;
	protected Relay endpointToSourceRelay;
	
	protected Document sourceToEndpointBuffer;
	protected Document endpointToSourceBuffer;
	
	protected long startTimestamp = -1; // -1 means timestamp has not been set
	protected long endTimestamp = -1; // -1 means timestamp has not been set
	
	public static final int BUFFER_SIZE = 1024;
	
	protected RelayFinishedEvent sourceToEndpointRelayFinishedEvent = null; // signals relay has completed
	protected RelayFinishedEvent endpointToSourceRelayFinishedEvent = null; // signals relay has completed
	
	protected ListenerManager listeners;
	
	public TunnelSession(TunnelParameters tunnelParams, TunnelModel tunnelModel, Socket sourceSocket, Socket endpointSocket) {
		this.listeners = new ListenerManager();
		
		this.tunnelModel = tunnelModel;
		this.tunnelParams = tunnelParams; 
		this.sourceSocket = sourceSocket;
		this.endpointSocket = endpointSocket;

		// Buffers are not created here but taken from the model, so what this session relays lands
		// in whatever documents the model hands out.
		this.tunnelModel.setLatestTunnelSession(this);
		this.sourceToEndpointBuffer = this.tunnelModel.getSourceDocument();
		this.endpointToSourceBuffer = this.tunnelModel.getEndpointDocument();
	} // end ctor
	
	
	public void start() {
		try {
			// --- Start relay thread for sourceSocket => endpointSocket
			this.sourceToEndpointRelay = new Relay(sourceSocket.getInputStream(), endpointSocket.getOutputStream(), sourceToEndpointBuffer);
			// Set only after the first relay is built, so a failure opening the first pair of
			// streams leaves it at -1.
			this.startTimestamp = System.currentTimeMillis();
			// Registering before start() means a relay that finishes at once still reports to this
			// session.
			this.sourceToEndpointRelay.registerListener(this);
			sourceToEndpointRelay.start(); 
			
			// --- Start relay thread for endpointSocket => sourceSocket
			this.endpointToSourceRelay = new Relay(endpointSocket.getInputStream(), sourceSocket.getOutputStream(), endpointToSourceBuffer);
			this.endpointToSourceRelay.registerListener(this);
			this.endpointToSourceRelay.start();
			
		} catch (IOException ioe) {
			// oops, close both connections
			try {	sourceSocket.close();	} catch (IOException ioe2) {/*ignore*/}
			try {	endpointSocket.close();	} catch (IOException ioe2) {/*ignore*/}
			
			ioe.printStackTrace();
		} //end catch
	} //end start()
	
	
	
	public void registerListener(TunnelSessionListener listener) {
		this.listeners.registerListener(listener);
	} 
	

	
	/**
	 * Called, when both relays have finished their work, i.e. when the session has run its course.
	 */
	protected void finishSession() {
		// Taken before the sockets are closed, so the end time does not include the closing.
		this.endTimestamp = System.currentTimeMillis();
		
		try {
			sourceSocket.close();
			endpointSocket.close();
		} catch (IOException e) {/*ignore*/}
		
		this.listeners.fireEvent(new TunnelSessionCompletedEvent(this));
	} 
	

	

	/**
	 * Only RelayFinishedEvents count. The session completes when the second of the two relays has
	 * reported, whichever order they arrive in.
	 */
	public synchronized void eventOccurred(GenericEvent event) {
		// evaluate only RelayFinishedEvents
		if (event instanceof RelayFinishedEvent) {
			RelayFinishedEvent rfe = (RelayFinishedEvent) event;
			
			// keep events in variables
			if (rfe.getRelay() == this.sourceToEndpointRelay) {
				this.sourceToEndpointRelayFinishedEvent = rfe;
			} else {
				this.endpointToSourceRelayFinishedEvent = rfe;
			} //end else
			
			// if event pointers are not null any more, both relays are finished
			if ( (this.endpointToSourceRelayFinishedEvent != null) && (this.sourceToEndpointRelayFinishedEvent != null) ) {
				this.finishSession();
			} //end if
		}// end if
	} //end eventOccurred()



	public Document getEndpointToSourceBuffer() {
		return endpointToSourceBuffer;
	}

	public Document getSourceToEndpointBuffer() {
		return sourceToEndpointBuffer;
	}

} // end TunnelSession
