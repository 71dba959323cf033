package com.brarolix.nettool.tools.tunnel.model;

import com.brarolix.nettool.main.model.IToolModelListener;

/**
 * This class listens for events from the model
 *  
 */
public interface TunnelModelListener extends IToolModelListener
{

}
