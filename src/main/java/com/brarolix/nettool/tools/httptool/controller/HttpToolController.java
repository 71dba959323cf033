/*
 * Controls one HTTP tool: it wires the view's buttons to commands, listens to the tool's history
 * and to connection threads, and swaps the window between its normal and sending states. Sending
 * moves the window into the sending state. The thread's completed or not-completed event then
 * records the transaction in the history, logs the outcome and restores the normal state.
 * Selecting a history item copies its request body, headers and response back into the panels.
 */
package com.brarolix.nettool.tools.httptool.controller;

import com.brarolix.nettool.common.ClearTextAreaAction;
import com.brarolix.nettool.history.HistoricItemSelectedEvent;
import com.brarolix.nettool.history.HistoryListener;
import com.brarolix.nettool.history.IHistoricItem;
import com.brarolix.nettool.history.IHistoricItemDisplayer;
import com.brarolix.nettool.main.model.IToolController;
import com.brarolix.nettool.main.model.IToolModel;
import com.brarolix.nettool.main.model.IToolView;
import com.brarolix.nettool.tools.httptool.history.HistoricHttpTransaction;
import com.brarolix.nettool.tools.httptool.model.HttpToolModel;
import com.brarolix.nettool.tools.httptool.view.HttpToolView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JComboBox;

import nuts.event.GenericEvent;
import nuts.net.http.Http;
import nuts.net.http.HttpException;
import nuts.net.http.HttpTransaction;
import nuts.net.http.HttpTransactionCompletedEvent;
import nuts.net.http.HttpTransactionListener;
import nuts.net.http.HttpTransactionNotCompletedEvent;

public class HttpToolController implements IToolController, IHistoricItemDisplayer, HttpTransactionListener, HistoryListener {
	
	protected HttpToolModel model;
	protected HttpToolView view;
	public SendCommand sendCommand;
	public StopCommand stopCommand;
	public GuiNormalState normalState;
	public GuiSendingState sendingState;
	/**
	 * Request text held back while a method without an entity body is selected; while it is
	 * non-null, the text area is also disabled.
	 */
	private String savedRequestText = null;
	
	public HttpToolController (HttpToolModel model, HttpToolView view) {
		this.model = model;
		this.view = view;
		// The status bar becomes the model's logger before any command can log through it.
		this.model.setLogger(view.statusBar);
		model.registerToolController(this);
		this.model.getHistory().registerListener(this);
		
		// Both commands must exist before a state is activated, because activate reads sendCommand
		// and stopCommand from this controller at that moment.
		sendCommand = new SendCommand(this);
		stopCommand = new StopCommand(this);
		
		normalState = new GuiNormalState(this);
		sendingState = new GuiSendingState(this);
		
		normalState.activate();

		// wire the UI elements.
		this.view.sendPanel.clearButton.setAction(new ClearTextAreaAction(this.view.sendPanel.textArea));
		this.view.sendPanel.sendButton.setAction(this.sendCommand);
		this.view.sendPanel.textArea.getDocument().addDocumentListener(this.view.sendPanel.headerListTableModelAdapter.getTextAreaListener());
		
		this.view.sendPanel.loadFileButton.setAction(new LoadFileCommand(this.model, this.view, this.view.sendPanel.textArea));
		
		// Fills the method choices from the library's method list, in its iteration order.
		for (Iterator i = Http.Method.iterator(); i.hasNext();) {
			this.view.sendPanel.methodComboBox.addItem(i.next());
		}

		this.view.sendPanel.methodComboBox.addActionListener(new ActionListener() {
		
			public void actionPerformed(ActionEvent e) {
				Http.Method method = (Http.Method)((JComboBox)e.getSource()).getSelectedItem();
				
				// Only the first switch into a bodiless method saves and clears the text; choosing
				// a second bodiless method keeps the saved copy. Example: with text "a=1" under a
				// body method, choosing two bodiless methods in a row and then a body method
				// restores "a=1".
				if (!method.hasEntityBody()) {
					// if we have just changed into a method that does not support entity body, dont allow the user to edit the text area.
					if (savedRequestText == null) {
						savedRequestText = view.sendPanel.textArea.getText();
						view.sendPanel.textArea.setEnabled(false);
						view.sendPanel.textArea.setText("");
					}
					
				} else {
					// if we have just coming out of a method that does not gave entity bodies then restore the text contents and allow editing.
					if (savedRequestText != null) {
						view.sendPanel.textArea.setText(savedRequestText);
						savedRequestText = null;
						view.sendPanel.textArea.setEnabled(true);
					}
					
				}
				
			}
			
		});
		
		this.view.receivePanel.clearButton.setAction(new ClearTextAreaAction(this.view.receivePanel.textArea));
		this.view.receivePanel.saveFileButton.setAction(new SaveFileCommand(this.model, this.view, this.view.receivePanel.textArea));
		
	}
	
	public IToolView getView() {
		return view;
	}
	public IToolModel getModel() {
		return model;
	}


	public void eventOccurred(GenericEvent event) {
		// Every selected historic item is passed on, so an item that is not an HTTP transaction
		// raises IllegalArgumentException from displayHistoricItem.
		if (event instanceof HistoricItemSelectedEvent) {
			displayHistoricItem(((HistoricItemSelectedEvent)event).getHistoricItem());
		} else if (event instanceof HttpTransactionCompletedEvent) {
			HttpTransaction transaction = ((HttpTransactionCompletedEvent)event).getTransaction();
			HistoricHttpTransaction historyTransaction = new HistoricHttpTransaction(transaction);
			model.getHistory().addItem(historyTransaction);
			model.getLogger().append("HTTP Transaction successfully completed");
			view.receivePanel.setLabelText("Received "+transaction.getResponse().length()+" bytes from: "+transaction.getRequest().getURL());
			// Either outcome ends in the normal state, which re-enables the controls the sending
			// state disabled.
			normalState.activate();
		} else if (event instanceof HttpTransactionNotCompletedEvent) {
			// Failed transactions are kept in the history too, and the logger receives the
			// transaction's exception instead of a success message.
			HistoricHttpTransaction historyTransaction = new HistoricHttpTransaction(((HttpTransactionNotCompletedEvent)event).getTransaction());
			model.getHistory().addItem(historyTransaction);
			HttpException ex = ((HttpTransactionNotCompletedEvent)event).getTransaction().getException();
			model.getLogger().append(ex);
			normalState.activate();
		}
	}
	
	public void displayHistoricItem(IHistoricItem item) {
		if (item instanceof HistoricHttpTransaction) {
			HistoricHttpTransaction httpItem = (HistoricHttpTransaction)item;
			
			view.sendPanel.textArea.setText(httpItem.getRequest().getBody());
			view.sendPanel.textArea.setCaretPosition(0);
			// The header table's contents are replaced by the stored request's headers.
			model.getHeaderList().reset(httpItem.getRequest().getHeaders());
			
			// A failed transaction has no response, so its side is left empty.
			view.receivePanel.getTextArea().setText(httpItem.getResponse() == null ? "" : httpItem.getResponse().toString());
			view.receivePanel.getTextArea().setCaretPosition(0);
			
		} else {
			throw new IllegalArgumentException("HttpToolController.displayHistoricItem() : argument must be of type HistoricHttpTransaction");
		}
	}
}
