/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.net.http;

/**
 * Why a transaction failed; the message is that of its cause.
 */
public class HttpException extends Exception {
	public HttpException(Throwable cause) {
		super( cause );
	}
}
