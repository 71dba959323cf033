package com.brarolix.nettool.main.model;

/**
 * A <code>ToolAddedEvent</code> is fired when a Tool has been added.
 */
public class ToolAddedEvent extends ToolEvent {
	/**
	 * Fired by MainModel after the tool's controllers are mapped.
	 */
	public ToolAddedEvent(IToolModel tool) {
		super( tool);
	}
}
