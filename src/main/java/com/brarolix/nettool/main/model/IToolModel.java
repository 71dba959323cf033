package com.brarolix.nettool.main.model;

import org.jdom.Element;

/**
 * The interface that must be implemented by all tools that can be run inside
 * the NetTool main frame window.
 */
public interface IToolModel {
	
	/**
	 * Returns the name of this tool in order to distinguish it from any other
	 * tool available.
	 */
	public String getName();
	
	/**
	 * Controllers registered here are the ones MainModel maps by panel, so register them before
	 * the tool is added to MainModel.
	 */
	public void registerToolController(IToolController controller);
	public IToolController[] getToolControllers();
	
	/**
	 * This method is called to let the tool know that it is about to be
	 * terminated. Tools should, for example, close any sockets that have
	 * been opened but may still be open.
	 */
	public void terminate();

	/**
	 * MainModel registers itself here to re-fire the tool's ToolEvents to its own listeners.
	 */
	public void registerListener(IToolModelListener listener);
	
	public Element marshall();
	public void unmarshall(Element element);
	

}
