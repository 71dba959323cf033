/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.net.http.header;

import nuts.event.GenericEvent;

/**
 * A change to the rows startIndex to endIndex, both included, of an HttpHeaderListModel.
 */
public abstract class HttpHeaderEvent extends GenericEvent {
	protected int startIndex;
	protected int endIndex;

	public HttpHeaderEvent(int startIndex, int endIndex) {
		this.startIndex = startIndex;
		this.endIndex = endIndex;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}
}
