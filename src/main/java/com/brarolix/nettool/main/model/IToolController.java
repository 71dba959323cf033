/*
 * Ties a tool's view to its model and listens for the model's events.
 */
package com.brarolix.nettool.main.model;

public interface IToolController extends IToolModelListener {
	
	public IToolView getView();
	public IToolModel getModel();

}
