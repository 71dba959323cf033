/*
 * Copies bytes from an input stream to an output stream on its own thread, optionally appending
 * each chunk as text to a Swing document. Listeners registered before the thread starts hear a
 * RelayStartedEvent when copying begins and a RelayFinishedEvent after both streams are closed.
 */
package com.brarolix.nettool.tools.tunnel.relay;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import nuts.event.ListenerManager;

public class Relay extends Thread {

	static final int BUFFER_SIZE = 256;
	InputStream in;
	OutputStream out;
	byte buf[] = new byte[BUFFER_SIZE];
	Document document;	
	boolean shouldStop = false;
	ListenerManager listeners;
	long startTimestamp = -1;
	long endTimestamp = -1;
	
	/**
	 * @param in
	 * @param out
	 * @param document
	 */
	public Relay(InputStream in, OutputStream out, Document  document)
	{
		super();
		this.in = in;
		this.out = out;
		this.document = document;
		listeners = new ListenerManager(); 
		
	}

	public String getData() {
		return document.toString();
	}
	
    /**
     * @param listener
     */
    public void registerListener(RelayListener listener) {
        this.listeners.registerListener(listener);
    }
    
	public void run()
	 {		    
			shouldStop = false;
    		startTimestamp = System.currentTimeMillis();
    		listeners.fireEvent(new RelayStartedEvent(startTimestamp));
    		int n; 		
    		try {

    			// Copies in chunks of up to 256 bytes, flushing each one; the loop ends when read
    			// returns zero or end of stream, or throws.
    			while (!shouldStop && ((n = in.read(buf)) > 0)) {
    				out.write(buf,0,n);
    				System.out.print(".");
    				out.flush();
    				if (document != null) {
		    			// Appends at the end of the document, decoding each chunk separately with
		    			// the platform default charset.
		    			document.insertString(document.getLength(),
				    			new String(buf, 0, n),
				    			null);
    				}
    			}
    	    } catch (IOException ioe) {
    	    	/* This isn't necessarily an error */
    	    } catch (BadLocationException ble) {
    	    	ble.printStackTrace();
    	    }
    	    finally
    	    {
    	    	// Set before the streams are closed, so it marks when copying stopped however the
    	    	// loop ended.
    	    	endTimestamp = System.currentTimeMillis();
    	    	try
    	    	{
    	    		in.close();
    	    		out.close();
    	    	}
    	    	catch(IOException ioe1)
    	    	{
    	    		
    	    	}
    	    	listeners.fireEvent(new RelayFinishedEvent(this));
    	    }
    	
	 }
	
}
