/*
 * Keeps the list of running tools, maps each tool controller's panel back to its controller, and
 * relays tool events to main model listeners. Adding a tool subscribes this model to the tool's
 * events, records its panels and fires a ToolAddedEvent. Removing one drops those panels,
 * terminates the tool and fires a ToolRemovedEvent.
 */
package com.brarolix.nettool.main.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JPanel;

import nuts.event.GenericEvent;
import nuts.event.ListenerManager;

public class MainModel implements IToolModelListener {
	
	protected List tools = new ArrayList();
	protected ListenerManager listeners = new ListenerManager();
	/**
	 * Keyed by panel instance, so a view can find the controller behind the panel it is showing.
	 */
	protected HashMap toolPanelMap = new HashMap();
	
	
	/**
	 * Creates a new MainModel.
	 */
	public MainModel ( ) {
	}
	
	
	public void registerListener(MainModelListener listener) {
		listeners.registerListener(listener);
	}
	
	public void addTool(IToolModel tool) {
		tools.add(tool);
		tool.registerListener(this);
		IToolController[] toolControllers = tool.getToolControllers();
		for (int x = 0; x < toolControllers.length; x++) {
			toolPanelMap.put(toolControllers[x].getView().getPanel(), toolControllers[x]);
		}
		listeners.fireEvent(new ToolAddedEvent(tool));
	}
	
	public void removeTool(IToolModel tool) {
		// A tool that is not in the list is ignored: it is neither terminated nor announced.
		if (tools.remove(tool)) {
			IToolController[] toolControllers = tool.getToolControllers();
			for (int x = 0; x < toolControllers.length; x++) {
				toolPanelMap.remove(toolControllers[x].getView().getPanel());
			}
			tool.terminate();
			listeners.fireEvent(new ToolRemovedEvent(tool));
		}
	}
	
	public void eventOccurred(GenericEvent event) {
		if (event instanceof ToolEvent) {
			listeners.fireEvent(event);
		}
	}
	
	public IToolController getToolControllerFromPanel(JPanel panel) {
		return (IToolController) toolPanelMap.get(panel);
	}

}
