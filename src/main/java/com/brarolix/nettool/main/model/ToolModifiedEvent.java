package com.brarolix.nettool.main.model;

/**
 * A <code>ToolModifiedEvent</code> is fired when a Tool's state has been modified.
 */
public class ToolModifiedEvent extends ToolEvent {

	/**
	 * Forwarded to MainModel listeners through its eventOccurred.
	 */
	public ToolModifiedEvent(IToolModel tool) {
		super(tool);
	}
	
}
