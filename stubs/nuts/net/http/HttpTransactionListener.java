/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.net.http;

import nuts.event.GenericListener;

/**
 * Receives the completed and not completed events of an HttpConnectionThread.
 */
public interface HttpTransactionListener extends GenericListener {
}
