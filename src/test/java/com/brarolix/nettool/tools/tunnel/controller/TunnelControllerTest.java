package com.brarolix.nettool.tools.tunnel.controller;

import com.brarolix.nettool.GuiTestSupport;
import com.brarolix.nettool.common.StdOutLogger;
import com.brarolix.nettool.tools.tunnel.model.TunnelModel;
import com.brarolix.nettool.tools.tunnel.socketlistener.ListeningThread;
import com.brarolix.nettool.tools.tunnel.view.ControlPanel;
import com.brarolix.nettool.tools.tunnel.view.TunnelView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JTable;

import nuts.IOUtils;

/**
 * Drives one tunnel monitor, joined as NewTunnelAction joins it, between a client and an endpoint
 * on 127.0.0.1 that answers each connection's first line with "re:" and that line, then closes.
 */
public class TunnelControllerTest extends GuiTestSupport {
	protected TunnelModel model;
	protected TunnelView view;
	protected ControlPanel controls;
	protected JTable history;
	protected ServerSocket endpoint;
	/**
	 * Set on the endpoint thread and read on the test thread, hence volatile.
	 */
	protected volatile String endpointReceived;
	protected int listenPort;

	protected void setUp() throws Exception {
		model = new TunnelModel();
		view = new TunnelView( model );
		new TunnelController( model, view );
		controls = view.controlPanel;
		history = (JTable) find( view.historyTable.getPanel(), JTable.class::isInstance );
		listenPort = freePort();

		// Backlog 50, bound only to the loopback address.
		endpoint = new ServerSocket( 0, 50, InetAddress.getByName( "127.0.0.1" ) );
		new Thread( () -> {
			try {
				while (true) {
					Socket socket = endpoint.accept();
					// Only the first line is read, and readLine drops its newline: the client's
					// "ping\n" is stored as "ping".
					endpointReceived = new BufferedReader( new InputStreamReader( socket.getInputStream() ) ).readLine();
					// The answer to "ping" is "re:ping\n", 8 bytes, the count that history column
					// 5 expects.
					socket.getOutputStream().write( ("re:" + endpointReceived + "\n").getBytes() );
					socket.close();
				}
			} catch (IOException e) {
			}
		} ).start();
	}

	protected void tearDown() throws IOException {
		model.terminate();
		// Closing the endpoint makes its pending accept throw, which ends the endpoint loop.
		endpoint.close();
	}

	protected String status() {
		return view.statusBar.toString();
	}

	/**
	 * Starts the tunnel from listenPort to the given port on 127.0.0.1, and waits until it listens.
	 */
	protected void start(int tunnelPort) throws InterruptedException {
		controls.listenOnPortField.setText( Integer.toString( listenPort ) );
		controls.hostnameCombo.setSelectedItem( "127.0.0.1" );
		controls.tunnelToPortField.setText( Integer.toString( tunnelPort ) );
		controls.connectButton.doClick();
		// The exact listening message shows that the tunnel's socket is bound before any client
		// connects.
		waitFor( "the tunnel to listen", () -> status().endsWith( "Listening for connections on port " + listenPort + " ..." ) );
	}

	/**
	 * Sends a line through the tunnel, and returns all that came back once both sides closed.
	 */
	protected String exchange(String line) throws Exception {
		Socket client = new Socket( "127.0.0.1", listenPort );
		client.getOutputStream().write( (line + "\n").getBytes() );
		// readFromStream returns only at end of stream, so this blocks until the tunnel closes the
		// client's connection.
		String reply = IOUtils.readFromStream( client.getInputStream() );
		client.close();
		// The display is updated apart from the relay, so the test waits until the endpoint side
		// shows the full answer.
		waitFor( "the session's display", () -> view.endpointTextArea.getText().equals( "re:" + line + "\n" ) );
		return reply;
	}

	public void testStartListensWithTheTypedParameters() throws Exception {
		start( endpoint.getLocalPort() );
		assertEquals( "Stop", controls.connectButton.getText() );
		assertFalse( controls.listenOnPortField.isEnabled() );
		assertFalse( controls.hostnameCombo.isEnabled() );
		assertFalse( controls.tunnelToPortField.isEnabled() );
		// The name gives the listen port and the target host and port.
		assertEquals( "Tunnel from: " + listenPort + " -> 127.0.0.1:" + endpoint.getLocalPort(), model.getName() );
	}

	public void testRelayPassesBothWaysAndRecordsTheSession() throws Exception {
		start( endpoint.getLocalPort() );
		assertEquals( "re:ping\n", exchange( "ping" ) );
		assertEquals( "ping", endpointReceived );
		// The source side shows exactly what the client sent, newline included.
		assertEquals( "ping\n", view.sourceTextArea.getText() );

		assertEquals( 1, history.getRowCount() );
		assertEquals( Integer.toString( listenPort ), history.getValueAt( 0, 1 ) );
		assertEquals( "127.0.0.1", history.getValueAt( 0, 2 ) );
		assertEquals( Integer.toString( endpoint.getLocalPort() ), history.getValueAt( 0, 3 ) );
		// Column 4 counts the client's bytes ("ping\n" is 5), and column 5 counts the endpoint's
		// bytes ("re:ping\n" is 8).
		assertEquals( "5", history.getValueAt( 0, 4 ) );
		assertEquals( "8", history.getValueAt( 0, 5 ) );
		assertTrue( Long.parseLong( (String) history.getValueAt( 0, 6 ) ) >= 0 );
	}

	public void testSessionsAreListedNewestFirstAndShownWhenSelected() throws Exception {
		start( endpoint.getLocalPort() );
		exchange( "one" );
		exchange( "second" );
		assertEquals( 2, history.getRowCount() );
		// Sessions are listed newest first: "second\n" is 7 bytes in row 0, and "one\n" is 4 bytes
		// in row 1.
		assertEquals( "7", history.getValueAt( 0, 4 ) );
		assertEquals( "4", history.getValueAt( 1, 4 ) );

		// Selecting the older row shows both sides of that session again.
		history.setRowSelectionInterval( 1, 1 );
		assertEquals( "one\n", view.sourceTextArea.getText() );
		assertEquals( "re:one\n", view.endpointTextArea.getText() );
	}

	public void testStopReleasesThePortAndStartWorksAgain() throws Exception {
		start( endpoint.getLocalPort() );
		controls.connectButton.doClick();
		waitFor( "the tunnel to stop", () -> status().endsWith( "Stopped Listening" ) );
		assertEquals( "Start", controls.connectButton.getText() );
		assertTrue( controls.listenOnPortField.isEnabled() );
		assertTrue( controls.hostnameCombo.isEnabled() );
		assertTrue( controls.tunnelToPortField.isEnabled() );
		// This bind would throw if the stopped tunnel still held the listen port.
		new ServerSocket( listenPort ).close();

		start( endpoint.getLocalPort() );
		assertEquals( "re:again\n", exchange( "again" ) );
	}

	public void testStartRightAfterStopListensAgain() throws Exception {
		// Set by the logger on the tunnel's thread and read in the polling condition on the test
		// thread.
		AtomicBoolean bindFailed = new AtomicBoolean();
		// The logger records a failed bind and still passes each text to the status bar, so start
		// can see the listening message.
		model.setLogger( new StdOutLogger() {
			public void append(String text) {
				if (text.contains( "already in use" )) {
					bindFailed.set( true );
				}
				view.statusBar.append( text );
			}
		} );
		start( endpoint.getLocalPort() );
		ListeningThread thread = model.getTunnelThread();
		// The same ListeningThread object is stopped and started again at once, without going
		// through the controls.
		thread.stopListening();
		thread.start();
		try {
			waitFor( "a reply through the new run", () -> {
				// The stopped run's socket can hold the port until its accept returns, so a new run
				// that could not bind it is started once more.
				if (bindFailed.get()) {
					thread.start();
				}
				try {
					// A failed exchange while the new run is not yet listening counts as not yet,
					// so the polling goes on.
					return "re:again\n".equals( exchange( "again" ) );
				} catch (Exception e) {
					return false;
				}
			} );
		} finally {
			// Stopping in finally leaves the port unbound even when the wait times out.
			thread.stopListening();
		}
	}

	public void testClearEmptiesBothSides() {
		view.sourceTextArea.setText( "source" );
		view.endpointTextArea.setText( "endpoint" );
		// Clearing works without a running tunnel.
		view.clearButton.doClick();
		assertEquals( "", view.sourceTextArea.getText() );
		assertEquals( "", view.endpointTextArea.getText() );
	}

	public void testUnreachableEndpointEndsListening() throws Exception {
		// The target is a free port where nothing listens, so the tunnel's connection to it is
		// refused.
		start( freePort() );
		// Only opening a client connection is needed; the tunnel then tries to reach the target.
		new Socket( "127.0.0.1", listenPort ).close();
		// A refused target ends listening: the button goes back to Start, and the model drops its
		// thread.
		waitFor( "the Start button", () -> "Start".equals( controls.connectButton.getText() ) );
		assertTrue( status(), status().contains( "Connection refused" ) );
		assertNull( model.getTunnelThread() );
	}

	public void testListenPortInUseIsReported() throws Exception {
		// Holding the listen port makes the tunnel's bind fail, and the report names the port in
		// brackets.
		ServerSocket taken = new ServerSocket( listenPort );
		try {
			controls.listenOnPortField.setText( Integer.toString( listenPort ) );
			controls.connectButton.doClick();
			waitFor( "the report", () -> status().contains( "[" + listenPort + "] is probably already in use" ) );
		} finally {
			// Closed in finally so that the port is freed even if the wait for the report times
			// out.
			taken.close();
		}
	}
}
