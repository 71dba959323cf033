/*
 * Wraps a request/response pair as a history entry. At construction it computes a fixed map of
 * display fields (timestamp, host, port, roundtrip time and response size), keyed by the
 * HttpHistory.Fields names. getFieldNames and getFieldValue read these back, and getContent
 * returns the transaction itself.
 */
package com.brarolix.nettool.tools.httptool.history;

import com.brarolix.nettool.history.IHistoricItem;

import java.util.HashMap;

import nuts.net.http.HttpRequestData;
import nuts.net.http.HttpResponseData;
import nuts.net.http.HttpTransaction;

public class HistoricHttpTransaction extends HttpTransaction implements IHistoricItem {

	public HistoricHttpTransaction(HttpTransaction transaction) {

		this(transaction.getRequest(),transaction.getResponse());

	}

	public HistoricHttpTransaction(HttpRequestData request, HttpResponseData response) {
		super(request,response);
		// The metadata map already exists here because field initializers run after super returns
		// and before the rest of this body.
		metadata.put(HttpHistory.Fields.TIMESTAMP,super.request.getTimestamp());
		metadata.put(HttpHistory.Fields.HOST,super.request.getHost());
		metadata.put(HttpHistory.Fields.PORT,new Integer(super.request.getPort()));
		String responseTimeMS = null;
		if (super.response == null) {
			responseTimeMS = "-";
		} else {
			// Roundtrip is the response timestamp minus the request timestamp in milliseconds;
			// e.g. a request at 1000 and a response at 1250 gives "250", and a missing response
			// gives "-".
			responseTimeMS = Long.toString(super.response.getTimestamp().getTime() - super.request.getTimestamp().getTime());
		}
		metadata.put(HttpHistory.Fields.RESPONSE_TIME,responseTimeMS);
		// Size counts the bytes of the response's string form, encoded in the platform default
		// charset.
		metadata.put(HttpHistory.Fields.RESPONSE_SIZE,super.response == null ? "-" : Integer.toString(super.response.toString().getBytes().length));
		// Names come from the HashMap key set, so their order need not match
		// HttpHistory.Fields.ALL.
		metadataNames = (String[])metadata.keySet().toArray(new String[metadata.size()]);
	}

	protected HashMap metadata = new HashMap();

	protected String[] metadataNames;

	public Object getContent() {

		return this;

	}

	public String[] getFieldNames() {
		return metadataNames;
	}

	public Object getFieldValue(String name) {
		return metadata.get(name);
	}


}
