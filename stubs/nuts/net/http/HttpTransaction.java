/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.net.http;

/**
 * One request with its response, or with the exception that stopped it.
 */
public class HttpTransaction {
	protected HttpRequestData request;
	protected HttpResponseData response;
	protected HttpException exception;

	public HttpTransaction(HttpRequestData request, HttpResponseData response) {
		this.request = request;
		this.response = response;
	}

	public HttpTransaction(HttpRequestData request, HttpException exception) {
		this.request = request;
		this.exception = exception;
	}

	public HttpRequestData getRequest() {
		return request;
	}

	public HttpResponseData getResponse() {
		return response;
	}

	public HttpException getException() {
		return exception;
	}
}
