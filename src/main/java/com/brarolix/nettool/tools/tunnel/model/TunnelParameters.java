package com.brarolix.nettool.tools.tunnel.model;

/**
 * Parameters required for the tunnel
 *  
 */
public class TunnelParameters
{
    /**
     * The port that is used to accept incoming connection requests and relay them to the endpoint identified by host and
     * tunnelPort
     */
    protected int listenPort;

    /**
     * The port of the tunnel endpoint
     */
    protected int tunnelPort;

    /**
     * The host (endpoint)
     */
    protected String host;

    /**
     * @param listenPort
     * @param host
     * @param tunnelPort
     */
    public TunnelParameters(int listenPort, String host, int tunnelPort)
    {

        // Values are stored as given, without checking the ports or host.
        this.listenPort = listenPort;
        this.host = host;
        this.tunnelPort = tunnelPort;

    }

    /**
     * @return Returns the listenPort.
     */
    public int getListenPort()
    {

        return listenPort;
    }

    /**
     * @return Returns the tunnelPort.
     */
    public int getTunnelPort()
    {

        return tunnelPort;
    }

    /**
     * @return Returns the host.
     */
    public String getHost()
    {

        return host;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString()
    {

        // Printed as listen port, arrow, then host and port, for example "7000 -> localhost:8000".
        return new StringBuffer(String.valueOf(listenPort)).append(" -> ").append(host).append(":")
                .append(tunnelPort).toString();
    }
}
