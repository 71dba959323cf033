package com.brarolix.nettool.main.model;

import javax.swing.JPanel;

/**
 * Interface implemented by the view that a NetTool Tool exposes.
 */
public interface IToolView {
	
	/**
	 * The returned panel is the key MainModel uses to find the owning controller, so it must be
	 * the same instance on every call.
	 */
	public JPanel getPanel();

}
