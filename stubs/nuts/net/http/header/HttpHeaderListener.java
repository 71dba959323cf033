/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.net.http.header;

import nuts.event.GenericListener;

/**
 * Receives the HttpHeaderEvents of an HttpHeaderListModel.
 */
public interface HttpHeaderListener extends GenericListener {
}
