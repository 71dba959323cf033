/*
 * Puts the HTTP tool's window into its busy configuration while a request runs. The send button is
 * rebound to the stop command, so the same button cancels the request, and the editing, file and
 * history controls are disabled. The controller switches states by calling activate directly, so
 * nextState is unsupported.
 */
package com.brarolix.nettool.tools.httptool.controller;

import com.brarolix.nettool.common.ui.IGuiState;
import com.brarolix.nettool.tools.httptool.view.HttpToolView;

public class GuiSendingState implements IGuiState {
	
	HttpToolView view;
	HttpToolController controller;
	
	public GuiSendingState (HttpToolController controller) {
		this.controller = controller;
		this.view = (HttpToolView)controller.getView();
	}

	public void activate () {
		
		view.sendPanel.sendButton.setAction(controller.stopCommand);
		
		view.sendPanel.headerTable.setEnabled(false);
		
		view.sendPanel.clearButton.setEnabled(false);
		view.sendPanel.loadFileButton.setEnabled(false);
		
		view.receivePanel.clearButton.setEnabled(false);
		view.receivePanel.saveFileButton.setEnabled(false);
		view.receivePanel.getTextArea().setEnabled(false);
		
		view.historyTable.setEnabled(false);
		
	}

	public IGuiState nextState () {
		throw new UnsupportedOperationException("nextState() is not supported.");
	}

}
