/*
 * Builds the header editing panel: a table over a HeaderListTableModelAdapter, with buttons to add
 * a header and to remove the selected one. The buttons change the adapter's header list directly,
 * and the table learns of each change through the adapter's list events. Row selection decides
 * whether Remove is enabled. The constructor sets the model, table and inner panel before initGUI,
 * which uses them. Callers place the outer panel from getPanel, which wraps the inner one with a
 * top margin.
 */
package com.brarolix.nettool.tools.httptool.view.headertable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import nuts.event.GenericListener;
import nuts.event.ListenerManager;
import nuts.net.http.header.HttpHeader;

public class HeaderTable {

	public HeaderTable(HeaderListTableModelAdapter headerTableDataModel) {

		this.dataModel = headerTableDataModel;
		this.table = new JTable(headerTableDataModel);
		this.panel = new JPanel();

		initGUI();

	}

	protected ListenerManager listeners = new ListenerManager();

	protected JPanel panel;
	protected JPanel outerPanel;
	protected JTable table;
	protected HeaderListTableModelAdapter dataModel;
	protected JButton addButton;
	protected JButton removeButton;

	/**
	 * Disabling also turns Remove off, but enabling leaves Remove as it is, because only the
	 * selection listener turns it on when a row is selected.
	 */
	public void setEnabled(boolean enabled) {
		table.setEnabled(enabled);
		addButton.setEnabled(enabled);
		if (enabled == false) {
			removeButton.setEnabled(false);
		}
	}

	public HeaderListTableModelAdapter getDataModel() {
		return this.dataModel;
	}

	public JTable getTable() {
		return this.table;
	}

	/**
	 * The inner panel holds the scroll pane in the centre and the right-aligned button bar at the
	 * bottom. Remove starts disabled because no row is selected yet. initTable and initButtons run
	 * only after both buttons exist, since both refer to them.
	 */
	protected void initGUI() {
		this.outerPanel = new JPanel();
		panel.setLayout(new BorderLayout());

		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

		panel.add(scrollPane, BorderLayout.CENTER);

		JPanel buttonPanel;
		this.addButton = new JButton("Add New Header");
		this.removeButton = new JButton("Remove Selected Header");
		this.removeButton.setEnabled(false);

		buttonPanel = new JPanel();

		FlowLayout flowLayout = new FlowLayout();
		flowLayout.setAlignment(FlowLayout.RIGHT);
		buttonPanel.setLayout(flowLayout);
		buttonPanel.add(addButton);
		buttonPanel.add(removeButton);

		TitledBorder titledBorder = BorderFactory.createTitledBorder(BorderFactory
				.createEtchedBorder(EtchedBorder.LOWERED), "HTTP Headers");
		titledBorder.setTitleJustification(TitledBorder.RIGHT);

		final JPanel tinyPanel = new JPanel();

		final JButton headerShowButton =
				new JButton("HTTP Headers");

		headerShowButton.setBorderPainted(false);

		tinyPanel.setLayout(new BorderLayout());
		tinyPanel.add(headerShowButton, BorderLayout.EAST);

		tinyPanel.setBorder(new EmptyBorder(5, 5, 5, 5));

		panel.add(buttonPanel, BorderLayout.SOUTH);

		initTable();
		initButtons();

		outerPanel.setLayout(new BorderLayout());
		outerPanel.add(panel, BorderLayout.CENTER);
		outerPanel.setBorder(new EmptyBorder(5, 0, 0, 0));
	}

	public void registerListener(GenericListener listener) {
		listeners.registerListener(listener);
	}

	/**
	 * Add appends a header named New Header with an empty value, which the user then edits in the
	 * table.
	 */
	protected void initButtons() {

		addButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dataModel.headers.add(new HttpHeader("New Header",
						""));
			}
		});

		removeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ListSelectionModel lsm = table.getSelectionModel();
				// In single-selection mode the minimum selection index is the one selected row.
				int selectedIndex = lsm.getMinSelectionIndex();
				dataModel.headers.remove(selectedIndex);
			}
		});
	}

	protected void initTable() {
		// The preferred viewport is 500 by 70 pixels. Single selection makes Remove act on exactly
		// one header.
		table.setPreferredScrollableViewportSize(new Dimension(500, 70));
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		//Ask to be notified of selection changes.
		ListSelectionModel rowSM = table.getSelectionModel();
		rowSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Events sent while a selection is still changing are skipped, so the button state
				// is set once per finished change.
				if (e.getValueIsAdjusting()) {
					return;
				}

				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				if (lsm.isSelectionEmpty() == false) {
					HeaderTable.this.removeButton.setEnabled(true);
				} else {
					HeaderTable.this.removeButton.setEnabled(false);
				}
			}
		});
	}

	/**
	 * The outer wrapper is returned, not the inner panel, so the 5-pixel top border comes with it.
	 */
	public JPanel getPanel() {
		return outerPanel;
	}

}
