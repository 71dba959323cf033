/*
 * Runs a JDK HttpServer on a free port of 127.0.0.1. For each request, its handler records the
 * method, URI, headers and body, waits on the answer latch, and then replies. Each test types a
 * URL and a body into the send panel and clicks Send, usually through sendTo, which waits for the
 * normal state. It then checks what the server got, the response area, the status bar, the history
 * table and the tool's name. The latch starts at zero, so replies go out at once. One test swaps
 * in a latch of one to keep a request pending, and tearDown counts it down.
 */
package com.brarolix.nettool.tools.httptool.controller;

import com.brarolix.nettool.GuiTestSupport;
import com.brarolix.nettool.tools.httptool.model.HttpToolModel;
import com.brarolix.nettool.tools.httptool.view.HttpToolView;
import com.brarolix.nettool.tools.httptool.view.SendPanel;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;

import nuts.IOUtils;

/**
 * Drives one HTTP tool, joined as NewHttpToolAction joins it, against a server on 127.0.0.1 that
 * answers "echo:" and the body it got.
 */
public class HttpToolControllerTest extends GuiTestSupport {
	protected HttpToolModel model;
	protected HttpToolView view;
	protected SendPanel send;
	protected JTable history;
	protected HttpServer server;
	/**
	 * Written on the server's handler thread and read on the test thread, hence volatile; null
	 * until a request arrives.
	 */
	protected volatile String received;
	protected volatile Headers receivedHeaders;
	protected volatile String receivedBody;
	/**
	 * The handler reads this field for each request, so replacing it before a send changes only
	 * that and later requests.
	 */
	protected CountDownLatch answer = new CountDownLatch( 0 );

	protected void setUp() throws Exception {
		// Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
		server = HttpServer.create( new InetSocketAddress( "127.0.0.1", 0 ), 0 );
		server.createContext( "/", exchange -> {
			receivedHeaders = exchange.getRequestHeaders();
			// The body is read before replying; for a GET it is the empty string, as one test
			// checks.
			receivedBody = IOUtils.readFromStream( exchange.getRequestBody() );
			received = exchange.getRequestMethod() + " " + exchange.getRequestURI();
			try {
				// An interrupt is swallowed so that the handler still sends its reply.
				answer.await();
			} catch (InterruptedException e) {
			}
			// The reply for "<a>1</a>" is "echo:<a>1</a>", 13 bytes, which is the Content-length
			// the first test expects.
			byte[] reply = ("echo:" + receivedBody).getBytes();
			exchange.sendResponseHeaders( 200, reply.length );
			exchange.getResponseBody().write( reply );
			exchange.close();
		} );
		server.start();

		model = new HttpToolModel();
		view = new HttpToolView( model );
		new HttpToolController( model, view );
		send = view.sendPanel;
		// The history table is found as the first JTable in the tree of the history panel.
		history = (JTable) find( view.historyTable.getPanel(), JTable.class::isInstance );
	}

	protected void tearDown() {
		answer.countDown();
		// Counting down first frees a handler still waiting on the latch; stop(0) then returns
		// without waiting for exchanges to end.
		server.stop( 0 );
	}

	protected String url(String path) {
		return "127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/**
	 * Sends to the URL as typed in the URL box, and waits until the tool is back in its normal state.
	 */
	protected void sendTo(String url) throws InterruptedException {
		send.urlComboBox.setSelectedItem( url );
		send.sendButton.doClick();
		// The history table is the last control that the normal state enables again.
		waitFor( "the normal state", () -> "Send".equals( send.sendButton.getText() ) && history.isEnabled() );
	}

	protected void selectMethod(String name) {
		// Items are matched by their toString. A name that matches nothing leaves the selection as
		// it was.
		JComboBox methods = send.methodComboBox;
		for (int x = 0; x < methods.getItemCount(); x++) {
			if (methods.getItemAt( x ).toString().equals( name )) {
				methods.setSelectedIndex( x );
			}
		}
	}

	protected String response() {
		return view.receivePanel.getTextArea().getText();
	}

	public void testSendShowsResponseLabelHistoryAndTitle() throws Exception {
		send.textArea.setText( "<a>1</a>" );
		sendTo( url( "/echo" ) );

		assertEquals( "POST /echo", received );
		assertEquals( "8", receivedHeaders.getFirst( "Content-Length" ) );
		assertEquals( "text/xml", receivedHeaders.getFirst( "Content-Type" ) );
		assertEquals( "<a>1</a>", receivedBody );
		// "1\\.." takes any one character after "1.", and the optional groups allow other header
		// lines around Content-length. The length is 13, the size of "echo:<a>1</a>".
		assertTrue( response(), response().matches( "(?s)HTTP/1\\.. 200 OK\r\n(.*\r\n)?Content-length: 13\r\n(.*\r\n)?\r\necho:<a>1</a>" ) );
		assertTrue( view.statusBar.toString().endsWith( "  :  HTTP Transaction successfully completed" ) );
		// The byte count covers the whole shown response, headers included, and the info label and
		// history column 4 both use it.
		String size = Integer.toString( response().getBytes().length );
		JLabel info = (JLabel) find( view.receivePanel.getPanel(), JLabel.class::isInstance );
		assertEquals( "Received " + size + " bytes from: http://" + url( "/echo" ), info.getText() );

		assertEquals( 1, history.getRowCount() );
		assertNotNull( history.getValueAt( 0, 0 ) );
		assertEquals( "127.0.0.1", history.getValueAt( 0, 1 ) );
		// The port column holds an Integer, unlike the other columns checked here, which hold
		// strings.
		assertEquals( new Integer( server.getAddress().getPort() ), history.getValueAt( 0, 2 ) );
		assertTrue( Long.parseLong( (String) history.getValueAt( 0, 3 ) ) >= 0 );
		assertEquals( size, history.getValueAt( 0, 4 ) );
		assertEquals( "http://" + url( "/echo" ), model.getName() );
	}

	public void testMethodWithoutBodyStashesItAndSendsNone() throws Exception {
		send.textArea.setText( "kept" );
		selectMethod( "GET" );
		// Choosing GET, a method without a body, disables the body area and empties it. The text
		// is set aside and comes back with PUT.
		assertFalse( send.textArea.isEnabled() );
		assertEquals( "", send.textArea.getText() );

		sendTo( url( "/get" ) );
		assertEquals( "GET /get", received );
		// No body went out with GET, so the server read an empty body.
		assertEquals( "", receivedBody );

		selectMethod( "PUT" );
		assertTrue( send.textArea.isEnabled() );
		assertEquals( "kept", send.textArea.getText() );
	}

	public void testHeaderTableIsWhatIsSent() throws Exception {
		JTable headers = send.headerTable.getTable();
		button( send.headerTable.getPanel(), "Add New Header" ).doClick();
		// The table starts with three rows, so adding one gives four, and the new row's name cell
		// can be edited.
		assertEquals( 4, headers.getRowCount() );
		assertTrue( headers.isCellEditable( 3, 0 ) );
		headers.setValueAt( "X-Test", 3, 0 );
		headers.setValueAt( "yes", 3, 1 );
		// Row 1 is removed here. After the send, Content-Type is no longer present, so the headers
		// sent are exactly the rows left in the table.
		headers.setRowSelectionInterval( 1, 1 );
		button( send.headerTable.getPanel(), "Remove Selected Header" ).doClick();
		assertEquals( 3, headers.getRowCount() );
		send.textArea.setText( "abc" );
		// Row 0 follows the body's length as it is typed: "abc" gives 3.
		assertEquals( "3", headers.getValueAt( 0, 1 ) );

		sendTo( url( "/" ) );
		assertEquals( "yes", receivedHeaders.getFirst( "X-Test" ) );
		assertNull( receivedHeaders.getFirst( "Content-Type" ) );
		assertEquals( "3", receivedHeaders.getFirst( "Content-Length" ) );
	}

	public void testSelectedHistoryRowShowsItsTransactionAgain() throws Exception {
		send.textArea.setText( "first" );
		sendTo( url( "/1" ) );
		button( send.headerTable.getPanel(), "Add New Header" ).doClick();
		send.textArea.setText( "second" );
		sendTo( url( "/2" ) );

		// Rows are listed newest first, so row 1 is the first send. Selecting it brings back its
		// body, its three headers (Content-Length 5 for "first") and its response.
		history.setRowSelectionInterval( 1, 1 );
		assertEquals( "first", send.textArea.getText() );
		assertEquals( 3, send.headerTable.getTable().getRowCount() );
		assertEquals( "5", send.headerTable.getTable().getValueAt( 0, 1 ) );
		assertTrue( response().endsWith( "\r\n\r\necho:first" ) );
	}

	public void testSendAfterSelectingARowShowsTheNewTransaction() throws Exception {
		send.textArea.setText( "one" );
		sendTo( url( "/first" ) );
		// Selecting a row loads an old transaction. The send below must still show the new one and
		// clear the selection.
		history.setRowSelectionInterval( 0, 0 );
		send.textArea.setText( "two" );
		sendTo( url( "/second" ) );

		assertEquals( "POST /second", received );
		assertTrue( response(), response().endsWith( "\r\n\r\necho:two" ) );
		assertEquals( "two", send.textArea.getText() );
		assertEquals( -1, history.getSelectedRow() );
	}

	public void testSwitchDisplayHeadersHidesThenShowsThem() throws Exception {
		send.textArea.setText( "hi" );
		sendTo( url( "/" ) );
		String whole = response();
		SwitchDisplayHeadersCommand toggle = new SwitchDisplayHeadersCommand( model, view.receivePanel.getTextArea() );

		// The event is passed as null. Each call flips between showing only the body and showing
		// the whole response, and changes the action's name.
		toggle.actionPerformed( null );
		assertEquals( "Show Headers", toggle.getValue( Action.NAME ) );
		assertEquals( "echo:hi", response() );
		toggle.actionPerformed( null );
		assertEquals( "Hide Headers", toggle.getValue( Action.NAME ) );
		assertEquals( whole, response() );
	}

	public void testStopEndsWaitingForAnAnswer() throws Exception {
		// A latch of one keeps the handler from replying, so the request stays pending while the
		// Stop state is checked.
		answer = new CountDownLatch( 1 );
		send.urlComboBox.setSelectedItem( url( "/slow" ) );
		send.sendButton.doClick();
		// Waiting for received makes sure the request reached the server before Stop is clicked.
		waitFor( "the request", () -> received != null );
		assertEquals( "Stop", send.sendButton.getText() );
		assertFalse( send.clearButton.isEnabled() );

		// The second click acts as Stop, and the controls come back at once, without waiting for
		// the held reply.
		send.sendButton.doClick();
		assertEquals( "Send", send.sendButton.getText() );
		assertTrue( send.clearButton.isEnabled() );
		assertTrue( view.receivePanel.saveFileButton.isEnabled() );
	}

	public void testMalformedUrlIsReportedAndNothingSent() throws Exception {
		// "abc" is not a port, so the URL fails to parse: the status bar reports it, and no
		// request or history row is made.
		sendTo( "localhost:abc/" );
		assertTrue( view.statusBar.toString().contains( "MalformedURLException" ) );
		assertNull( received );
		assertEquals( 0, history.getRowCount() );
	}

	public void testRefusedConnectionIsReportedAndKeptInHistory() throws Exception {
		send.textArea.setText( "lost" );
		// Nothing listens on a free port, so the connection is refused. The failed transaction
		// still gets a history row, with "-" in the columns that need a response.
		sendTo( "127.0.0.1:" + freePort() + "/" );
		assertTrue( view.statusBar.toString(), view.statusBar.toString().contains( "Connection refused" ) );
		assertTrue( send.clearButton.isEnabled() );
		assertEquals( 1, history.getRowCount() );
		assertEquals( "-", history.getValueAt( 0, 3 ) );
		assertEquals( "-", history.getValueAt( 0, 4 ) );

		send.textArea.setText( "" );
		// Selecting the failed row restores its body and empties the response area, replacing the
		// text put there.
		view.receivePanel.setText( "older" );
		history.setRowSelectionInterval( 0, 0 );
		assertEquals( "lost", send.textArea.getText() );
		assertEquals( "", response() );
	}
}
