/*
 * Builds the request side of the HTTP tool: a target row with an editable URL combo and a method
 * combo, the header table, a request text area, and Clear, Load File and Send buttons. The text
 * area edits the model's request document and the header table wraps the model's header list, so
 * edits land in the model directly. The constructor must set httpToolModel before building the
 * panels, and textArea must exist before drag and drop and doFinalInit run.
 */
package com.brarolix.nettool.tools.httptool.view;

import com.brarolix.nettool.common.ui.ExtendedTextArea;
import com.brarolix.nettool.tools.httptool.model.HttpToolModel;
import com.brarolix.nettool.tools.httptool.view.headertable.HeaderListTableModelAdapter;
import com.brarolix.nettool.tools.httptool.view.headertable.HeaderTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.dnd.DropTarget;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import nuts.swing.DragAndDropTextAreaTarget;
import nuts.swing.WholeNumberField;

public class SendPanel {

	public SendPanel(HttpToolModel httpTool, HttpToolView gui) {

		httpToolModel = httpTool;

		view = gui;

		// panel itself comes from its field initializer, which has already run at this point.
		panel.setLayout(new BorderLayout());

		panel.add(createTopPanel(),BorderLayout.NORTH);

		panel.add(createTextPanel(),BorderLayout.CENTER);

		panel.add(createControlPanel(),BorderLayout.SOUTH);


		// These three steps use textArea, which createTextPanel has just assigned.
		addListeners();

		initDragAndDrop();

		doFinalInit();

	}

	public JTextArea textArea;
	public JButton sendButton;
	public JButton clearButton;
	public JButton loadFileButton;

	public WholeNumberField portNumberField;

	public JPanel panel = new JPanel();

	public JPanel topPanel;
	public JComboBox urlComboBox;

	public JComboBox methodComboBox;

	public HttpToolView view;

	public JButton createHeaderButton;

	public JTextField hostTextField;

	public JTextField urlTextField;

	public HeaderTable headerTable;
	public HeaderListTableModelAdapter headerListTableModelAdapter;

	public HttpToolModel httpToolModel;

	public JPanel getPanel() {
		return panel;
	}

	protected void doFinalInit() {

		// Clears the shared request document, so any text the model held is lost when this panel
		// is built.
		textArea.setText("");

	}

	public String getTargetURL(){

		String currentURL =
			new StringBuffer("http://")
			.append((String)urlComboBox.getSelectedItem())
			.toString();

		return currentURL;

	}

	public void setPanelText(String text) {

		// Null is shown as empty text rather than passed on.
		if (text == null) {
			text = "";
		}

		textArea.setText(text);

	}

	protected void addListeners() {

	}

	protected void initDragAndDrop() {

		// Drops onto the text area are handled by DragAndDropTextAreaTarget, which is given the
		// same area.
		textArea.setDropTarget(new DropTarget(textArea, new DragAndDropTextAreaTarget(textArea)));

	}

	protected JPanel createTopPanel() {

		topPanel =new JPanel();

		topPanel.setLayout(new BorderLayout());

		// The adapter captures the header list present now, so a list set later through
		// setHeaderList is not seen.
		headerListTableModelAdapter = new HeaderListTableModelAdapter(httpToolModel.getHeaderList());
		headerTable = new HeaderTable(headerListTableModelAdapter);

		topPanel.add(createTargetPanel(),BorderLayout.NORTH);

		topPanel.add(headerTable.getPanel(),BorderLayout.CENTER);

		return topPanel;

	}

	protected JPanel createTargetPanel() {

		// url field and method selector

		JPanel targetPanel = new JPanel();

		targetPanel.setLayout(new BorderLayout());

		String[] urls = {
				"localhost:8000/",
				"localhost:7000/",
				"localhost:8080/",
				"localhost:8000/ccx/",
				"live.vendor.example/ccx",
				"www.yahoo.com"
		};

		// The label shows the scheme in front of the combo, matching the prefix that getTargetURL
		// adds.
		JLabel urlLabel = new JLabel("http://");
		urlLabel.setBorder(BorderFactory.createEmptyBorder(0,5,0,5));

		urlComboBox = new JComboBox(urls);
		// Editable, so a typed address becomes the selected item read by getTargetURL.
		urlComboBox.setEditable(true);
		urlComboBox.setAlignmentX(Component.LEFT_ALIGNMENT);

		urlLabel.setLabelFor(urlComboBox);

		targetPanel.add(urlLabel,BorderLayout.WEST);

		targetPanel.add(urlComboBox,BorderLayout.CENTER);

		targetPanel.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));

		// Created with no items, so nothing is selected until items are added.
		methodComboBox = new JComboBox();


		JPanel methodComboPanel = new JPanel();
		methodComboPanel.setLayout(new BorderLayout());
		methodComboPanel.add(methodComboBox,BorderLayout.EAST);
		methodComboPanel.setBorder(BorderFactory.createEmptyBorder(0,10,0,5));

		targetPanel.add(methodComboPanel,BorderLayout.EAST);

		return targetPanel;
	}

	protected JPanel createTextPanel() {

		JPanel thePanel = new JPanel();

		thePanel.setLayout(new BorderLayout());

		textArea = new ExtendedTextArea("",20,60);
		// Replacing the document drops the empty initial text, and typing now edits the model's
		// request document.
		textArea.setDocument(httpToolModel.getRequestDocument());
		JScrollPane theScrollPane = new JScrollPane(textArea);
		textArea.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));

		thePanel.add(theScrollPane,BorderLayout.CENTER);

		return thePanel;

	}

	protected JPanel createControlPanel() {

		sendButton = new JButton("Send");
		clearButton = new JButton("Clear");

		// icons are loaded as resources relative to this class
		ImageIcon openIcon =
			new ImageIcon(SendPanel.class.getResource("/images/open.gif"),"Load File...");

		loadFileButton = new JButton("Load File...",openIcon);

		JPanel theControlPanel = new JPanel();

		theControlPanel.setLayout(new FlowLayout());

		theControlPanel.add(clearButton);

		theControlPanel.add(loadFileButton);

		// FlowLayout places the buttons in add order: Clear, Load File, Send.
		theControlPanel.add(sendButton);

		return theControlPanel;

	}

}
