package com.brarolix.nettool.main.model;

/**
 * A <code>ToolRemovedEvent</code> is fired when a Tool has been removed.
 */
public class ToolRemovedEvent extends ToolEvent {
	/**
	 * Fired after the tool has been terminated.
	 */
	public ToolRemovedEvent(IToolModel tool) {
		super( tool);
	}
}
