/*
 * Toggles the given text area between showing the full response, headers included, and showing
 * only its body, for the history item at index 0. Each state's activate sets the action's label
 * and rewrites the text, and nextState links the two states in a cycle.
 */
package com.brarolix.nettool.tools.httptool.controller;

import com.brarolix.nettool.common.ui.IGuiState;
import com.brarolix.nettool.tools.httptool.history.HistoricHttpTransaction;
import com.brarolix.nettool.tools.httptool.model.HttpToolModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTextArea;

import nuts.net.http.HttpTransaction;

public class SwitchDisplayHeadersCommand extends AbstractAction {

	protected JTextArea textArea;
	protected HttpToolModel model;
	protected IGuiState currentState;
	
	protected IGuiState headersShownState = new IGuiState() {
		public void activate() {
			putValue(NAME,"Hide Headers");
			// With an empty history, only the label changes.
			if (model.getHistory().numItems() == 0) {
				return;	
			}
			HttpTransaction transaction = (HistoricHttpTransaction)model.getHistory().getItem(0);
			textArea.setText(transaction.getResponse().toString());
		}
		public IGuiState nextState() {
			return headersHiddenState;
		}
	};
	protected IGuiState headersHiddenState = new IGuiState() {
		public void activate() {
			putValue(NAME,"Show Headers");
			if (model.getHistory().numItems() == 0) {
				return;	
			}
			HttpTransaction transaction = (HistoricHttpTransaction)model.getHistory().getItem(0);
			textArea.setText(transaction.getResponse().getBody());
		}
		public IGuiState nextState() {
			return headersShownState;
		}
	};
	
	
	public SwitchDisplayHeadersCommand(HttpToolModel model, JTextArea textArea) {
		super("Hide Headers", null);
		this.textArea = textArea;
		this.model = model;
		// Starts in the shown state without activating it, so the first click switches to the
		// body-only view and labels the action "Show Headers".
		currentState = headersShownState;
	}
	
	public void actionPerformed(ActionEvent e) {

		currentState = currentState.nextState();
		currentState.activate();

	}
}
