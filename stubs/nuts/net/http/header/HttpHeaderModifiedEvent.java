/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.net.http.header;

/**
 * Rows that have been modified.
 */
public class HttpHeaderModifiedEvent extends HttpHeaderEvent {
	public HttpHeaderModifiedEvent(int startIndex, int endIndex) {
		super( startIndex, endIndex );
	}
}
