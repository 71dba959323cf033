/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.net.http;

import java.net.URL;

import javax.swing.text.Document;

import nuts.net.http.header.HttpHeaderListModel;

/**
 * The target of requests: host, port and path, with the headers to send.
 */
public class HttpRequestTemplate {
	protected String host;
	protected int port;
	protected String path;
	protected HttpHeaderListModel headers = new HttpHeaderListModel();

	/**
	 * A URL without a port takes the default port of its protocol, and one without a path takes "/".
	 */
	public HttpRequestTemplate(URL url) {
		this( url.getHost(), url.getPort() == -1 ? url.getDefaultPort() : url.getPort(), url.getFile().length() == 0 ? "/" : url.getFile() );
	}

	public HttpRequestTemplate(String host, int port, String path) {
		this.host = host;
		this.port = port;
		this.path = path;
	}

	public void setHeaders(HttpHeaderListModel headers) {
		this.headers = headers;
	}

	/**
	 * Makes the thread that sends one request, with a copy of the headers as they are now; its
	 * response is appended to the given document.
	 */
	public HttpConnectionThread create(Http.Method method, String body, Document response) {
		HttpHeaderListModel sent = new HttpHeaderListModel();
		sent.reset( headers );
		return new HttpConnectionThread( method, path, new HttpRequestData( host, port, toString(), body, sent ), response );
	}

	public String toString() {
		return "http://" + host + ":" + port + path;
	}
}
