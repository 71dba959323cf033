/*
 * Base event carrying the tool model that was added, removed or modified.
 */
package com.brarolix.nettool.main.model;

import nuts.event.GenericEvent;

public abstract class ToolEvent extends GenericEvent {
	
	protected IToolModel tool;
	
	public ToolEvent(IToolModel tool) {
		this.tool = tool;
	}

	public IToolModel getTool() {
		return tool;
	}

}
