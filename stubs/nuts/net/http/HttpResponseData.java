/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.net.http;

import java.util.Date;

/**
 * The bytes that came back, status line and headers included, stamped when they were all read.
 */
public class HttpResponseData {
	protected Date timestamp = new Date();
	protected byte[] data;

	public HttpResponseData(byte[] data) {
		this.data = data;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public int length() {
		return data.length;
	}

	/**
	 * The part after the blank line that ends the headers.
	 */
	public String getBody() {
		String text = toString();
		int end = text.indexOf( "\r\n\r\n" );
		return end == -1 ? "" : text.substring( end + 4 );
	}

	public String toString() {
		return new String( data );
	}
}
