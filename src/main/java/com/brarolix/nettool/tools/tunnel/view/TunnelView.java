/*
 * Builds the tunnel tool's Swing screen: a control strip on top, two scrollable text areas side by
 * side, and a status bar with a Clear button at the bottom, all placed above a history table in a
 * vertical split. It also turns the control strip's current field values into TunnelParameters and
 * tells registered change listeners when fireChangeEvent is called.
 */
package com.brarolix.nettool.tools.tunnel.view;

import com.brarolix.nettool.common.ui.StatusBar;
import com.brarolix.nettool.history.tableview.HistoryTable;
import com.brarolix.nettool.main.model.IToolView;
import com.brarolix.nettool.tools.tunnel.model.TunnelModel;
import com.brarolix.nettool.tools.tunnel.model.TunnelParameters;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TunnelView extends JPanel implements IToolView {

	public StatusBar statusBar;

	public JTextArea sourceTextArea;
	public JTextArea endpointTextArea;

	public ControlPanel controlPanel;
	public JButton clearButton;

	/**
	 * Raw list of ChangeListener objects, called in the order they were added; duplicates are not
	 * filtered, so a listener added twice is told twice.
	 */
	protected ArrayList changeListeners = new ArrayList();

	/**
	 * CONNECT is the label ControlPanel gives its connect button at creation; both labels are
	 * package-visible so the control strip can use them.
	 */
	static final String CONNECT = "Start";
	static final String DISCONNECT = "Stop";
	
	public HistoryTable historyTable;
	
	/**
	 * setup and layout of tunnel view
	 */
	public TunnelView(TunnelModel model) {
		// parent container
		statusBar = new StatusBar();
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());

		//// Center //////////////////////////////////////////////////////////
		
		// clear button
		clearButton = new JButton("Clear");
		
		sourceTextArea = new JTextArea();
		endpointTextArea = new JTextArea();

		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, initTextArea(sourceTextArea), initTextArea(endpointTextArea));
		// A weight of 0.5 hands extra width to both text panes equally when the window grows.
		splitPane.setResizeWeight(0.5);

		//// North //////////////////////////////////////////////////////////
		//// Control Panel
		controlPanel = new ControlPanel(this);
		panel.add(controlPanel.getPanel(), BorderLayout.NORTH);

		panel.add(splitPane, BorderLayout.CENTER);

		//// South //////////////////////////////////////////////////////////
		// Status Bar

		// add clearbutton just to right hand
		JPanel statusBarWrapperPanel = new JPanel();
		statusBarWrapperPanel.setBorder(new EmptyBorder(3,3,3,3));
		statusBarWrapperPanel.setLayout(new BorderLayout());
		statusBarWrapperPanel.add(statusBar.getPanel(), BorderLayout.CENTER);
		statusBarWrapperPanel.add(clearButton, BorderLayout.EAST);
		
		panel.add(statusBarWrapperPanel, BorderLayout.SOUTH);
		
		
		// assign name
		setName("Tunnel");
		
		// history
		this.historyTable = new HistoryTable(model.getHistory());
		JSplitPane topBottomSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, panel, historyTable.getPanel());
		// With 0.90, a window that grows by 100 pixels gives 90 to the tunnel panel and 10 to the
		// history table.
		topBottomSplitPane.setResizeWeight(0.90f);
		
		// assign to panel under our control
		setLayout(new BorderLayout());
		add(topBottomSplitPane, BorderLayout.CENTER);
	} // end ctor

	public JPanel getPanel() {
		// The view is itself the JPanel, so callers get this same instance.
		return this;
	}

	protected JTextArea getSourceTextArea() {
		return this.sourceTextArea;
	}

	protected JTextArea getEndpointTextArea() {
		return this.endpointTextArea;
	}

	public void addChangeListener(ChangeListener listener) {
		this.changeListeners.add(listener);
	} // end addChangeListener()

	public void fireChangeEvent() {
		Iterator iterator = changeListeners.iterator();
		// One event object is built and shared by every listener in the loop.
		ChangeEvent event = new ChangeEvent(this);
		while (iterator.hasNext()) {
			ChangeListener l = (ChangeListener) iterator.next();
			l.stateChanged(event);
		}
	} // end fireChangeEvent()

	private JPanel initTextArea(JTextArea textarea) {
		// initializes a text area wrapped in a scroller
		JPanel pan = new JPanel();
		pan.setLayout(new BorderLayout());
		// Scroll bars appear only once the text outgrows the visible area.
		JScrollPane scroll = new JScrollPane(textarea, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		textarea.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		pan.add(scroll, BorderLayout.CENTER);

		return pan;
	} //end initTextArea()
	
	
	public TunnelParameters getTunnelParameters() {
		// parseInt throws NumberFormatException when a port field is empty or not a number; no
		// range check happens here, so the value goes to TunnelParameters as typed.
		int listenPort = Integer.parseInt(this.controlPanel.listenOnPortField.getText());		
		int tunnelPort = Integer.parseInt(this.controlPanel.tunnelToPortField.getText()); 
		// The combo box is editable, so this is either a preset or whatever host name the user
		// typed.
		String host = this.controlPanel.hostnameCombo.getSelectedItem().toString(); 
		
		return new TunnelParameters(listenPort, host, tunnelPort);
	}
	
} // end class TunnelView
