/*
 * Action behind the Start button. It copies the tunnel parameters from the view into the model,
 * clears both text areas, then has the model create a listening thread and starts it.
 */
package com.brarolix.nettool.tools.tunnel.controller;

import com.brarolix.nettool.tools.tunnel.model.TunnelModel;
import com.brarolix.nettool.tools.tunnel.socketlistener.ListeningThread;
import com.brarolix.nettool.tools.tunnel.view.TunnelView;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class StartTunnelAction extends AbstractAction {
	protected TunnelModel model;
	protected TunnelView view;
	protected TunnelController controller;

	public StartTunnelAction(TunnelController controller) {
		super("Start", null);

		this.controller = controller;
		this.model = (TunnelModel) this.controller.getModel();
		this.view = (TunnelView) this.controller.getView();
	}

	/**
	 * The controller is registered on the thread, and the GUI is switched to the tunnelling state,
	 * before start(). This way no completion event can be missed, and none can reach the
	 * controller before the GUI has entered the tunnelling state.
	 */
	public void actionPerformed(ActionEvent e) {
		model.setTunnelParameters(view.getTunnelParameters());

		// clear the display data
		controller.clearTextAreasAction.actionPerformed(null);

		ListeningThread tunnelThread;

		tunnelThread = model.newTunnelThread();
		tunnelThread.registerListener(controller);

		controller.tunnellingState.activate();

		tunnelThread.start();
	}

}
