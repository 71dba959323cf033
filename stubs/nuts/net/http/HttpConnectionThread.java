/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.net.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Iterator;

import javax.swing.text.Document;

import nuts.event.ListenerManager;
import nuts.net.http.header.HttpHeader;

/**
 * Sends one HTTP/1.0 request exactly as given, so the server closes the connection after its
 * answer, and reads that whole answer.
 */
public class HttpConnectionThread extends Thread {
	protected Http.Method method;
	protected String path;
	protected HttpRequestData request;
	protected Document response;
	protected ListenerManager listeners = new ListenerManager();

	public HttpConnectionThread(Http.Method method, String path, HttpRequestData request, Document response) {
		super( "HTTP " + method + " " + request.getURL() );
		this.method = method;
		this.path = path;
		this.request = request;
		this.response = response;
	}

	public void registerListener(HttpTransactionListener listener) {
		listeners.registerListener( listener );
	}

	/**
	 * Fires HttpTransactionCompletedEvent once the response is in the document, or
	 * HttpTransactionNotCompletedEvent when anything fails.
	 */
	public void run() {
		HttpTransaction transaction;
		Socket socket = null;
		try {
			socket = new Socket( request.getHost(), request.getPort() );
			StringBuffer head = new StringBuffer( method.toString() ).append( ' ' ).append( path ).append( " HTTP/1.0\r\n" );
			for (Iterator i = request.getHeaders().iterator(); i.hasNext();) {
				HttpHeader header = (HttpHeader) i.next();
				head.append( header.getName() ).append( ": " ).append( header.getValue() ).append( "\r\n" );
			}
			OutputStream out = socket.getOutputStream();
			out.write( head.append( "\r\n" ).append( request.getBody() ).toString().getBytes() );
			out.flush();

			ByteArrayOutputStream data = new ByteArrayOutputStream();
			InputStream in = socket.getInputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read( buffer )) != -1;) {
				data.write( buffer, 0, n );
			}
			HttpResponseData responseData = new HttpResponseData( data.toByteArray() );
			response.insertString( response.getLength(), responseData.toString(), null );
			transaction = new HttpTransaction( request, responseData );
		} catch (Exception e) {
			listeners.fireEvent( new HttpTransactionNotCompletedEvent( new HttpTransaction( request, new HttpException( e ) ) ) );
			return;
		} finally {
			try {
				if (socket != null) {
					socket.close();
				}
			} catch (Exception e) {
			}
		}
		listeners.fireEvent( new HttpTransactionCompletedEvent( transaction ) );
	}
}
