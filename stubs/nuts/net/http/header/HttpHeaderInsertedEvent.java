/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.net.http.header;

/**
 * Rows that have been inserted.
 */
public class HttpHeaderInsertedEvent extends HttpHeaderEvent {
	public HttpHeaderInsertedEvent(int startIndex, int endIndex) {
		super( startIndex, endIndex );
	}
}
