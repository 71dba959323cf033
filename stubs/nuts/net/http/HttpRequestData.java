/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.net.http;

import java.util.Date;

import nuts.net.http.header.HttpHeaderListModel;

/**
 * What was sent: the target, the body and a copy of the headers, stamped when it was made.
 */
public class HttpRequestData {
	protected Date timestamp = new Date();
	protected String host;
	protected int port;
	protected String url;
	protected String body;
	protected HttpHeaderListModel headers;

	public HttpRequestData(String host, int port, String url, String body, HttpHeaderListModel headers) {
		this.host = host;
		this.port = port;
		this.url = url;
		this.body = body;
		this.headers = headers;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public String getURL() {
		return url;
	}

	public String getBody() {
		return body;
	}

	public HttpHeaderListModel getHeaders() {
		return headers;
	}
}
