package com.brarolix.nettool.tools.tunnel.model;

import nuts.event.GenericEvent;

/**
 * Superclass of all events for this tool's model
 *  
 */
public abstract class TunnelEvent extends GenericEvent
{

}
