/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.net.http.header;

/**
 * Rows that have been removed.
 */
public class HttpHeaderRemovedEvent extends HttpHeaderEvent {
	public HttpHeaderRemovedEvent(int startIndex, int endIndex) {
		super( startIndex, endIndex );
	}
}
