/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.net.http;

import nuts.event.GenericEvent;

public class HttpTransactionNotCompletedEvent extends GenericEvent {
	protected HttpTransaction transaction;

	public HttpTransactionNotCompletedEvent(HttpTransaction transaction) {
		this.transaction = transaction;
	}

	public HttpTransaction getTransaction() {
		return transaction;
	}
}
