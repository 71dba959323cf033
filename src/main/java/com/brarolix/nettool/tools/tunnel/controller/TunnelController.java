/*
 * Ties the tunnel tool together. It owns the model and view, builds the start, stop and clear
 * actions, and connects the view's text areas to the model's documents. It also creates the two
 * GUI states that the actions switch between. Because it is handed to the model and registered
 * with the model's history and with each listening thread, model updates, history selections and
 * thread endings all arrive through eventOccurred. Showing a transaction copies its request and
 * response bytes into the two text areas.
 */
package com.brarolix.nettool.tools.tunnel.controller;

import com.brarolix.nettool.common.ClearTextAreaAction;
import com.brarolix.nettool.common.ui.IGuiState;
import com.brarolix.nettool.history.HistoricItemSelectedEvent;
import com.brarolix.nettool.history.HistoryListener;
import com.brarolix.nettool.history.IHistoricItem;
import com.brarolix.nettool.history.IHistoricItemDisplayer;
import com.brarolix.nettool.main.model.IToolController;
import com.brarolix.nettool.main.model.IToolModel;
import com.brarolix.nettool.main.model.IToolView;
import com.brarolix.nettool.tools.tunnel.history.HistoricTunnelTransaction;
import com.brarolix.nettool.tools.tunnel.model.TunnelModel;
import com.brarolix.nettool.tools.tunnel.model.TunnelModelListener;
import com.brarolix.nettool.tools.tunnel.model.TunnelModelUpdatedEvent;
import com.brarolix.nettool.tools.tunnel.socketlistener.ListeningThreadCompletedAbnormallyEvent;
import com.brarolix.nettool.tools.tunnel.socketlistener.ListeningThreadCompletedEvent;
import com.brarolix.nettool.tools.tunnel.socketlistener.ListeningThreadListener;
import com.brarolix.nettool.tools.tunnel.view.TunnelView;

import javax.swing.AbstractAction;
import javax.swing.JTextArea;

import nuts.event.GenericEvent;

public class TunnelController implements TunnelModelListener, ListeningThreadListener,
		IHistoricItemDisplayer, HistoryListener, IToolController {
	protected TunnelModel model;
	protected TunnelView view;
	AbstractAction startTunnellingAction;
	AbstractAction stopTunnellingAction;
	AbstractAction clearTextAreasAction;
	IGuiState tunnellingState;
	IGuiState waitingState;

	/**
	 * Both fields are set first because the actions and states read the model and view back
	 * through getModel and getView. The states are created last, after the actions they put on the
	 * connect button.
	 */
	public TunnelController(TunnelModel model, TunnelView view) {
		this.model = model;
		this.view = view;
		this.model.setLogger(this.view.statusBar);
		this.model.registerToolController(this);
		this.model.getHistory().registerListener(this);

		startTunnellingAction = new StartTunnelAction(this);
		stopTunnellingAction = new StopTunnelAction(this);
		clearTextAreasAction =
				new ClearTextAreaAction(new JTextArea[] { this.view.sourceTextArea,
						this.view.endpointTextArea });

		this.view.clearButton.setAction(clearTextAreasAction);

		// register model with view
		this.view.sourceTextArea.setDocument(this.model.getSourceDocument());
		this.view.endpointTextArea.setDocument(this.model.getEndpointDocument());

		// The panel is named once here from the parameters' toString text, giving for example
		// Tunnel from: followed by that text.
		this.view.getPanel().setName(
				new StringBuffer("Tunnel from: ").append(
						this.model.getTunnelParameters().toString()).toString());

		// The tool starts with Start on the connect button, but neither GUI state is activated
		// here.
		this.view.controlPanel.connectButton.setAction(startTunnellingAction);

		tunnellingState = new GuiTunnellingState(this);
		waitingState = new GuiWaitingState(this);
	}

	public IToolModel getModel() {
		return model;
	}

	public IToolView getView() {
		return view;
	}

	public IToolController getController() {
		return this;
	}

	public void eventOccurred(GenericEvent event) {
		if (event instanceof TunnelModelUpdatedEvent) {
			// The history item at index 0 is shown as the latest transaction.
			displayHistoricItem(model.getHistory().getItem(0));
			return;
		} else if (event instanceof ListeningThreadCompletedEvent) {
			// A thread stopped before the latest Start leaves the newer thread and the GUI alone. A
			// terminated tool holds no thread, and its last thread still reports that it stopped.
			if (model.getTunnelThread() != null
					&& ((ListeningThreadCompletedEvent) event).getThread() != model.getTunnelThread()) {
				return;
			}
			// Clearing the thread lets Stop and later completion checks see that no tunnel is
			// running, before the GUI goes back to waiting.
			model.setTunnelThread(null);
			model.getLogger().append("Stopped Listening");
			waitingState.activate();
			return;
		} else if (event instanceof ListeningThreadCompletedAbnormallyEvent) {
			// The thread is cleared and the exception's message is logged through the model's
			// logger, which the constructor set to the view's status bar.
			model.setTunnelThread(null);
			model.getLogger().append(
					((ListeningThreadCompletedAbnormallyEvent) event).getException().getMessage());
			waitingState.activate();
			return;
		} else if (event instanceof HistoricItemSelectedEvent) {
			displayHistoricItem(((HistoricItemSelectedEvent) event).getHistoricItem());
			return;
		}
	}

	/**
	 * The item must be a HistoricTunnelTransaction. Its byte arrays become text through the
	 * platform default charset, and both carets go to 0 so each area shows its start.
	 */
	public void displayHistoricItem(IHistoricItem historicItem) {
		HistoricTunnelTransaction item = (HistoricTunnelTransaction) historicItem;

		view.sourceTextArea.setText(new String(item.getRequestData()));
		view.endpointTextArea.setText(new String(item.getResponseData()));
		view.sourceTextArea.setCaretPosition(0);
		view.endpointTextArea.setCaretPosition(0);
	}
}
