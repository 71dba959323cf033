/*
 * A menu action that opens a tunnel monitor: it builds a tunnel model, a view over it and a
 * controller for both, then adds the model to the main model.
 */
package com.brarolix.nettool.main.controller;

import com.brarolix.nettool.main.model.MainModel;
import com.brarolix.nettool.main.view.MainView;
import com.brarolix.nettool.tools.tunnel.controller.TunnelController;
import com.brarolix.nettool.tools.tunnel.model.TunnelModel;
import com.brarolix.nettool.tools.tunnel.view.TunnelView;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class NewTunnelAction extends AbstractAction {
	MainView mainView;
	MainController mainController;
	MainModel mainModel;

	public NewTunnelAction(MainController mainController) {
		super("New Tunnel Monitor", null);
		this.mainController = mainController;
		this.mainView = this.mainController.getView();
		this.mainModel = this.mainController.getModel();
	}

	public void actionPerformed(ActionEvent e) {
		TunnelModel tunnelModel = new TunnelModel();
		TunnelView tunnelView = new TunnelView(tunnelModel);
		new TunnelController(tunnelModel, tunnelView);
		// The model is added last, once its view and controller exist; a ToolAddedEvent for it
		// makes MainController build tabs from its controllers' panels.
		this.mainModel.addTool(tunnelModel);
	}
}
