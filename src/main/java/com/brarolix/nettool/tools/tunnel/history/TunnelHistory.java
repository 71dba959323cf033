/*
 * Sets up the tunnel tool's history with a fixed set of seven field names, which
 * HistoricTunnelTransaction also uses as the keys of its value map.
 */
package com.brarolix.nettool.tools.tunnel.history;

import com.brarolix.nettool.history.History;

public class TunnelHistory extends History
{

    public static class Fields
    {

        public static final String TIMESTAMP = "Timestamp";

        public static final String LISTEN_PORT = "Listen Port";

        public static final String TARGET_HOST = "Target Host";

        public static final String TUNNEL_PORT = "Tunnel Port";

        public static final String REQUEST_SIZE = "Request Size (bytes)";

        public static final String RESPONSE_SIZE = "Response Size (bytes)";

        public static final String RESPONSE_TIME = "Roundtrip (ms)";

        /**
         * The full list passed to History and returned by each transaction's getFieldNames; every
         * entry has a value in each transaction's map.
         */
        public final static String[] ALL = {TIMESTAMP, LISTEN_PORT, TARGET_HOST, TUNNEL_PORT, REQUEST_SIZE, RESPONSE_SIZE,
                RESPONSE_TIME};
    }

    public TunnelHistory()
    {

        super(Fields.ALL);
    }

}
