/*
 * Shows a history in a single-selection Swing table inside a scrolling panel, with rows and
 * columns supplied by a table model built over the same history. Choosing a row passes its index
 * to the history as the selected index, and the history then notifies its own listeners.
 */
package com.brarolix.nettool.history.tableview;

import com.brarolix.nettool.history.History;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import nuts.event.GenericListener;
import nuts.event.ListenerManager;

public class HistoryTable {

	protected JPanel panel;
	protected JTable table;
	protected History history;
	protected ListenerManager listeners;

	public HistoryTable(History history) {
		this.history = history;
		this.listeners = new ListenerManager();
		this.table = new JTable(new HistoryTableDataModel(this.history));
		this.panel = new JPanel();
		initGUI();
	}

	public void setEnabled(boolean enabled) {
		this.table.setEnabled(enabled);
	}

	protected void initGUI() {
		// This replaces the panel made in the constructor, so getPanel returns this one.
		this.panel = new JPanel();
		this.panel.setLayout(new BorderLayout());
		JScrollPane scrollPane = new JScrollPane(this.table);
		scrollPane
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		this.panel.add(scrollPane, BorderLayout.CENTER);
		initTable();
	}
	
	public void registerListener(GenericListener listener) {
		this.listeners.registerListener(listener);
	}

	protected void initTable() {
		// Asks for a viewport of 640 by 70 pixels; the scroll pane always shows its vertical bar.
		this.table.setPreferredScrollableViewportSize(new Dimension(640, 70));
		this.table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Ask to be notified of selection changes.
		ListSelectionModel rowSM = this.table.getSelectionModel();
		rowSM
				.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent event) {
						// Ignore extra messages.
						if (event.getValueIsAdjusting())
							return;
						ListSelectionModel lsm = (ListSelectionModel) event
								.getSource();
						// An empty selection leaves the history's selected index unchanged.
						if (!lsm.isSelectionEmpty()) {
							// Under single selection the minimum index is the one selected row,
							// and it matches the history item index because the model reads row n
							// from item n.
							int selectedRow = lsm.getMinSelectionIndex();
							HistoryTable.this.history.setSelectedIndex(selectedRow);
						}
					}
				});
	}

	public JPanel getPanel() {
		return this.panel;
	}

}
