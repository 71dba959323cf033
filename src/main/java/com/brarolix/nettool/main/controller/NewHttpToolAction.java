/*
 * A menu action that makes a new HTTP tool: it builds a fresh model, a view over it and a
 * controller joining the two, then hands the model to the main model.
 */
package com.brarolix.nettool.main.controller;

import com.brarolix.nettool.main.model.MainModel;
import com.brarolix.nettool.main.view.MainView;
import com.brarolix.nettool.tools.httptool.controller.HttpToolController;
import com.brarolix.nettool.tools.httptool.model.HttpToolModel;
import com.brarolix.nettool.tools.httptool.view.HttpToolView;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class NewHttpToolAction extends AbstractAction {
	MainView mainView;
	MainController mainController;
	MainModel mainModel;

	public NewHttpToolAction(MainController controller) {
		super("New HTTP Tool", null);
		this.mainController = controller;
		this.mainView = this.mainController.getView();
		this.mainModel = this.mainController.getModel();
	}

	public void actionPerformed(ActionEvent e) {
		HttpToolModel httpToolModel = new HttpToolModel();
		HttpToolView httpToolView = new HttpToolView(httpToolModel);
		// Only the model is passed on; tabs are built later from the model's getToolControllers.
		new HttpToolController(httpToolModel, httpToolView);
		this.mainModel.addTool(httpToolModel);
	}
}
