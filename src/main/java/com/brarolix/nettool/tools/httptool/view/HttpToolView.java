/*
 * Builds the HTTP tool's window: send and receive panels side by side above a status bar, with the
 * history table below, all inside the one panel returned by getPanel. The status bar is handed to
 * the model as its logger, and the panel is named after the send panel's target URL.
 */
package com.brarolix.nettool.tools.httptool.view;

import com.brarolix.nettool.common.ui.StatusBar;
import com.brarolix.nettool.history.tableview.HistoryTable;
import com.brarolix.nettool.main.model.IToolView;
import com.brarolix.nettool.tools.httptool.model.HttpToolModel;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class HttpToolView implements IToolView {

	public HttpToolView(HttpToolModel model) {
		this.model = model;
		// statusBar is set by its field initializer before this body runs, so the logger passed
		// here is never null.
		this.model.setLogger(statusBar);

		panel = new JPanel();

		panel.setLayout(new BorderLayout());

		sendPanel = new SendPanel(this.model,this);

		receivePanel = new ReceivePanel(this.model,this);

		JSplitPane eastWestSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,sendPanel.getPanel(),receivePanel.getPanel());

		// Extra width is split evenly between the send and receive panels.
		eastWestSplitPane.setResizeWeight(.5);

		//status bar

		JPanel eastWestHolder = new JPanel();

		eastWestHolder.setLayout(new BorderLayout());

		eastWestHolder.add(eastWestSplitPane,BorderLayout.CENTER);

		eastWestHolder.add(statusBar.getPanel(),BorderLayout.SOUTH);

		historyTable = new HistoryTable(this.model.getHistory());

		JSplitPane northSouthSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,eastWestHolder,historyTable.getPanel());

		// The top area takes 90% of any extra height, and the history table gets the rest.
		northSouthSplitPane.setResizeWeight(.9f);

		panel.add(northSouthSplitPane,BorderLayout.CENTER);

		panel.setName(sendPanel.getTargetURL());
	}

	/**
	 * 	UI and other output
	 */

	public StatusBar statusBar = new StatusBar();

	public SendPanel sendPanel;

	public ReceivePanel receivePanel;


	/**
	 * 	Model
	 */

	private HttpToolModel model;

	/**
	 * 	Instance data
	 */

	public JPanel panel;

	public HistoryTable historyTable;


	public JPanel getPanel() {return panel;}
}
