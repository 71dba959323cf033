/*
 * Carries no data; it only signals that the current session has completed.
 */
package com.brarolix.nettool.tools.tunnel.model;

public class TunnelModelUpdatedEvent extends TunnelEvent
{
    public TunnelModelUpdatedEvent()
    {

    }
}
