/*
 * Puts the HTTP tool's window into its idle configuration: the send button runs the send command,
 * and the header table, the clear, load and save buttons, the response area and the history table
 * are enabled. The controller switches states by calling activate directly, so nextState is
 * unsupported. The request text area is left alone because its enabled state follows the selected
 * HTTP method.
 */
package com.brarolix.nettool.tools.httptool.controller;

import com.brarolix.nettool.common.ui.IGuiState;
import com.brarolix.nettool.tools.httptool.view.HttpToolView;

/**
 * The normal state of the GUI. That is when no transaction is
 * in progress. 
 */
public class GuiNormalState implements IGuiState {
	
	HttpToolView view;
	HttpToolController controller;
	
	public GuiNormalState (HttpToolController controller) {
		this.controller = controller;
		this.view = (HttpToolView)(controller.getView());
	}

	public void activate() {
		
		view.sendPanel.sendButton.setAction(controller.sendCommand);
		
		view.sendPanel.headerTable.setEnabled(true);
		
		view.sendPanel.clearButton.setEnabled(true);
		view.sendPanel.loadFileButton.setEnabled(true);
		view.sendPanel.sendButton.setEnabled(true);
		
		view.receivePanel.clearButton.setEnabled(true);
		view.receivePanel.saveFileButton.setEnabled(true);
		view.receivePanel.getTextArea().setEnabled(true);
		
		view.historyTable.setEnabled(true);
		
	}

	public IGuiState nextState () {
		throw new UnsupportedOperationException("nextState() is not supported.");
	}
}
