/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.net.http;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The HTTP request methods; POST and PUT carry an entity body.
 */
public class Http$Method {
	private static final Http$Method POST = new Http$Method( "POST", true );
	private static final Http$Method GET = new Http$Method( "GET", false );
	private static final Http$Method PUT = new Http$Method( "PUT", true );
	private static final Http$Method DELETE = new Http$Method( "DELETE", false );
	private static final Http$Method HEAD = new Http$Method( "HEAD", false );
	private static final Http$Method OPTIONS = new Http$Method( "OPTIONS", false );
	private static final Http$Method TRACE = new Http$Method( "TRACE", false );

	protected static final List ALL = Arrays.asList( new Http$Method[] { POST, GET, PUT, DELETE, HEAD, OPTIONS, TRACE } );

	protected String name;
	protected boolean entityBody;

	protected Http$Method(String name, boolean entityBody) {
		this.name = name;
		this.entityBody = entityBody;
	}

	/**
	 * All methods, POST first.
	 */
	public static Iterator iterator() {
		return ALL.iterator();
	}

	public boolean hasEntityBody() {
		return entityBody;
	}

	public String toString() {
		return name;
	}
}
