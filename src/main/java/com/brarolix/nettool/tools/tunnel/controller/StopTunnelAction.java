/*
 * Action behind the Stop button. It asks the model's current listening thread, if there is one, to
 * stop listening, then returns the GUI to the waiting state at once without waiting for the thread
 * to end.
 */
package com.brarolix.nettool.tools.tunnel.controller;

import com.brarolix.nettool.tools.tunnel.model.TunnelModel;
import com.brarolix.nettool.tools.tunnel.view.TunnelView;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class StopTunnelAction extends AbstractAction {
	protected TunnelModel model;
	protected TunnelView view;
	protected TunnelController controller;

	public StopTunnelAction(TunnelController controller) {
		super("Stop", null);

		this.controller = controller;
		this.model = (TunnelModel) this.controller.getModel();
		this.view = (TunnelView) this.controller.getView();

	}

	public void actionPerformed(ActionEvent e) {

		// The model may hold no thread, for example after the controller cleared it on completion,
		// so the check avoids a NullPointerException.
		if (model.getTunnelThread() != null) {
			model.getTunnelThread().stopListening();
		}

		controller.waitingState.activate();
	}

}
