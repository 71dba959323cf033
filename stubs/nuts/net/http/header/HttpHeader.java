/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.net.http.header;

/**
 * One header line; it is never changed, only replaced.
 */
public class HttpHeader {
	protected String name;
	protected String value;

	public HttpHeader(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
