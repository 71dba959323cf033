/*
 * Records one completed tunnel exchange for the history: the request and response bytes, the
 * listen port, target host and tunnel port, and the two timestamps. Either constructor fills a map
 * of display strings keyed by the TunnelHistory.Fields names, which getFieldNames and
 * getFieldValue expose, while the typed getters return the raw values.
 */
package com.brarolix.nettool.tools.tunnel.history;

import com.brarolix.nettool.history.IHistoricItem;
import com.brarolix.nettool.tools.tunnel.session.TunnelSessionCompletedEvent;

import java.util.Date;
import java.util.HashMap;

public class HistoricTunnelTransaction implements IHistoricItem
{

    /**
     * Display strings keyed by the TunnelHistory.Fields names, built once in the constructor;
     * nothing here rebuilds it.
     */
    protected HashMap fields;
    /**
     * Set only by the event-based constructor; stays null when the seven-argument constructor is
     * called directly.
     */
    protected TunnelSessionCompletedEvent event;

    protected byte[] requestData;
    protected byte[] responseData;
    protected int listenPort;
    protected String host;
    protected int tunnelPort;
    protected long requestTimestamp;
    protected long responseTimestamp;

    public HistoricTunnelTransaction(TunnelSessionCompletedEvent event)
    {
        // Delegates so the field map is built in one place, then keeps the event, which the
        // delegated call does not set.
        this(event.getTunnelParameters().getListenPort(), event.getTunnelParameters().getHost(), event.getTunnelParameters()
                .getTunnelPort(), event.getStartTimestamp(), event.getSourceToEndpointData().getBytes(), event.getEndTimestamp(),
                event.getEndpointToSourceData().getBytes());
        this.event = event;
    }

    public HistoricTunnelTransaction(int listenPort, String host, int tunnelPort, long requestTimestamp, byte[] requestData,
            long responseTimestamp, byte[] responseData)
    {

        this.listenPort = listenPort;
        this.host = host;
        this.tunnelPort = tunnelPort;
        this.requestTimestamp = requestTimestamp;
        this.requestData = requestData;
        this.responseTimestamp = responseTimestamp;
        this.responseData = responseData;

        this.fields = new HashMap();
        this.fields.put(TunnelHistory.Fields.LISTEN_PORT, Integer.toString(listenPort));
        // Sizes are the array lengths in bytes, so both arrays must be non-null or this throws a
        // NullPointerException.
        this.fields.put(TunnelHistory.Fields.REQUEST_SIZE, Integer.toString(requestData.length));
        this.fields.put(TunnelHistory.Fields.RESPONSE_SIZE, Integer.toString(responseData.length));
        this.fields.put(TunnelHistory.Fields.TARGET_HOST, host);
        // Formatted with Date.toString, so the text depends on the default time zone.
        this.fields.put(TunnelHistory.Fields.TIMESTAMP, new Date(requestTimestamp).toString());
        this.fields.put(TunnelHistory.Fields.TUNNEL_PORT, Integer.toString(tunnelPort));
        // Roundtrip in milliseconds, e.g. a request at 1000 and a response at 1250 gives "250".
        this.fields.put(TunnelHistory.Fields.RESPONSE_TIME, Long.toString(responseTimestamp - requestTimestamp));
    }

    public String toString()
    {

        return fields.toString();
    }

    /* (non-Javadoc)
     * @see com.brarolix.nettool.history.IHistoricItem#getFieldNames()
     */
    public String[] getFieldNames()
    {

        // Returns the same array TunnelHistory hands to its superclass, so each name here matches
        // a key put in the map.
        return TunnelHistory.Fields.ALL;
    }

    /* (non-Javadoc)
     * @see com.brarolix.nettool.history.IHistoricItem#getFieldValue(java.lang.String)
     */
    public Object getFieldValue(String s)
    {

        // Returns null for any name not in TunnelHistory.Fields.ALL.
        return fields.get(s);
    }

    /**
     * @return Returns the event.
     */
    public TunnelSessionCompletedEvent getEvent()
    {

        return event;
    }

    /**
     * @return Returns the requestData.
     */
    public byte[] getRequestData()
    {

        return requestData;
    }

    /**
     * @return Returns the responseData.
     */
    public byte[] getResponseData()
    {

        return responseData;
    }

    /**
     * @return Returns the host.
     */
    public String getHost()
    {

        return host;
    }

    /**
     * @return Returns the listenPort.
     */
    public int getListenPort()
    {

        return listenPort;
    }

    /**
     * @return Returns the requestTimestamp.
     */
    public long getRequestTimestamp()
    {

        return requestTimestamp;
    }

    /**
     * @return Returns the responseTimestamp.
     */
    public long getResponseTimestamp()
    {

        return responseTimestamp;
    }

    /**
     * @return Returns the tunnelPort.
     */
    public int getTunnelPort()
    {

        return tunnelPort;
    }
}
