/*
 * Declares the history columns for HTTP transactions: Fields holds the five names that
 * HistoricHttpTransaction uses as metadata keys, and the constructor hands Fields.ALL to History
 * in that order.
 */
package com.brarolix.nettool.tools.httptool.history;

import com.brarolix.nettool.history.History;

public class HttpHistory extends History {

	public static class Fields {
		public static final String TIMESTAMP = "Timestamp";
		public static final String HOST = "Host";
		public static final String PORT = "Port";
		public static final String RESPONSE_TIME = "Roundtrip Time (ms)";
		public static final String RESPONSE_SIZE = "Response Size (bytes)";

		public static final String[] ALL = {TIMESTAMP,HOST,PORT,RESPONSE_TIME,RESPONSE_SIZE};
	}

	public HttpHistory() {
		super(Fields.ALL);
	}

}
