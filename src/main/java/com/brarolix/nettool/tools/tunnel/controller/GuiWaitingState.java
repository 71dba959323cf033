/*
 * GUI state for when no tunnel runs. Activating it puts the controller's start action on the
 * connect button and unlocks the host, listen-port and target-port inputs and the clear button.
 * Unlike the tunnelling state, it fires no view change event. nextState always throws.
 */
package com.brarolix.nettool.tools.tunnel.controller;

import com.brarolix.nettool.common.ui.IGuiState;
import com.brarolix.nettool.tools.tunnel.view.TunnelView;

public class GuiWaitingState implements IGuiState {

	TunnelView view;
	TunnelController controller;

	public GuiWaitingState(TunnelController controller) {
		this.controller = controller;
		this.view = (TunnelView) controller.getView();
	}

	public void activate() {
		// only enable button for starting service
		view.controlPanel.connectButton.setAction(controller.startTunnellingAction);

		view.controlPanel.tunnelToPortField.setEnabled(true);
		view.controlPanel.listenOnPortField.setEnabled(true);
		view.controlPanel.hostnameCombo.setEnabled(true);

		// re-enable the clear button
		view.clearButton.setEnabled(true);
	}

	public IGuiState nextState() {
		throw new UnsupportedOperationException("nextState() is not supported.");
	}

}
