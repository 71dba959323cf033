package com.brarolix.nettool.tools.tunnel.session;

import com.brarolix.nettool.tools.tunnel.model.TunnelEvent;
import com.brarolix.nettool.tools.tunnel.model.TunnelParameters;

import javax.swing.text.BadLocationException;

/**
 * Signals that a TunnelSession has completed its work, as both underlying relays have finished.
 * State of both relays is fetched via getSession() and then further queried.
 * 
 */
public class TunnelSessionCompletedEvent extends TunnelEvent {

	protected TunnelSession session;
	
	public TunnelSessionCompletedEvent(TunnelSession session) {
		this.session = session;
	}

	
	public TunnelSession getSession() {
		return this.session;
	} // end getSession()
	

	/**
	 * Timestamps are read from the session when this getter is called, not copied when the event
	 * was built.
	 */
	public long getStartTimestamp() {
		return this.session.startTimestamp;
	}
	
	
	public long getEndTimestamp() {
		return this.session.endTimestamp;
	}
	
	
	/**
	 * Returns the whole document from offset 0 to its current length. Null comes back only if the
	 * document rejects that range.
	 */
	public String getSourceToEndpointData() {
		try {
			return this.session.sourceToEndpointBuffer.getText(0, this.session.sourceToEndpointBuffer.getLength());
		} catch (BadLocationException e) {
			return null;
		} // end catch
	} //end getSourceToEndpointData()
	

	public String getEndpointToSourceData() {
		try {
			return this.session.endpointToSourceBuffer.getText(0, this.session.endpointToSourceBuffer.getLength());
		} catch (BadLocationException e) {
			return null;
		} // end catch
	} //end getEndpointToSourceData()

	public TunnelParameters getTunnelParameters() {
		return this.session.tunnelParams;
	}
	
} //end TunnelSessionCompletedEvent
