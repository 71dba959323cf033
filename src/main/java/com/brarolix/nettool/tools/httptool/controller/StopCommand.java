/*
 * Stops the model's current connection thread, if there is one, and puts the window back in its
 * normal state at once, without waiting for an event from the thread.
 */
package com.brarolix.nettool.tools.httptool.controller;

import com.brarolix.nettool.tools.httptool.model.HttpToolModel;
import com.brarolix.nettool.tools.httptool.view.HttpToolView;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class StopCommand extends AbstractAction {

	protected HttpToolModel model;
	protected HttpToolView view;
	protected HttpToolController controller;

	public StopCommand(HttpToolController controller) {
		super("Stop",null);
		this.controller = controller;
		this.model = (HttpToolModel)controller.getModel();
		this.view = (HttpToolView)controller.getView();
	}

	public void actionPerformed(ActionEvent e) {
		// The null check covers a stop made before any thread was set.
		if (model.getCurrentThread() != null) {
			model.getCurrentThread().stop();
		}
		controller.normalState.activate();
	}
}
