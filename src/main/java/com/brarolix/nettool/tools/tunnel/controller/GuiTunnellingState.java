/*
 * GUI state for a running tunnel. Activating it fires the view's change event, puts the
 * controller's stop action on the connect button, and locks the host and both port inputs so they
 * cannot be edited while the tunnel runs. The controller switches states by calling activate on
 * the one it wants, so nextState always throws.
 */
package com.brarolix.nettool.tools.tunnel.controller;

import com.brarolix.nettool.common.ui.IGuiState;
import com.brarolix.nettool.tools.tunnel.model.TunnelModel;
import com.brarolix.nettool.tools.tunnel.view.TunnelView;

public class GuiTunnellingState implements IGuiState {

	TunnelView view;
	TunnelController controller;
	TunnelModel model;

	public GuiTunnellingState(TunnelController controller) {
		this.controller = controller;
		this.view = (TunnelView) controller.getView();
		this.model = (TunnelModel) controller.getModel();
	}

	public void activate() {
		view.fireChangeEvent();

		// only enable button for stopping service
		view.controlPanel.connectButton.setAction(controller.stopTunnellingAction);

		view.controlPanel.tunnelToPortField.setEnabled(false);
		view.controlPanel.listenOnPortField.setEnabled(false);
		view.controlPanel.hostnameCombo.setEnabled(false);
	}

	public IGuiState nextState() {
		throw new UnsupportedOperationException("nextState() is not supported.");

	}

}
