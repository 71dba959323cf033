/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.net.http;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the HTTP request methods.
 */
public class Http {
	/**
	 * The HTTP request methods; POST and PUT carry an entity body.
	 */
	public static class Method {
		private static final Method POST = new Method( "POST", true );
		private static final Method GET = new Method( "GET", false );
		private static final Method PUT = new Method( "PUT", true );
		private static final Method DELETE = new Method( "DELETE", false );
		private static final Method HEAD = new Method( "HEAD", false );
		private static final Method OPTIONS = new Method( "OPTIONS", false );
		private static final Method TRACE = new Method( "TRACE", false );

		protected static final List ALL = Arrays.asList( new Method[] { POST, GET, PUT, DELETE, HEAD, OPTIONS, TRACE } );

		protected String name;
		protected boolean entityBody;

		protected Method(String name, boolean entityBody) {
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
}
