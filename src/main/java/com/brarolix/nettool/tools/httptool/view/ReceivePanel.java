/*
 * Shows the response side of the HTTP tool: a read-only text area between an info label at the top
 * and Clear and Save File buttons at the bottom. The text area uses the model's response document,
 * so text written through setText and changes made to that document elsewhere appear in the same
 * place.
 */
package com.brarolix.nettool.tools.httptool.view;

import com.brarolix.nettool.tools.httptool.model.HttpToolModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ReceivePanel {

	public JTextArea textArea;

	JScrollPane scrollPane;

	public JButton clearButton = new JButton("Clear");

	HttpToolView gui;

	private JLabel infoLabel;

	public JButton saveFileButton;

	public JPanel panel;

	HttpToolModel httpToolModel;

	public ReceivePanel(HttpToolModel httpToolModel, HttpToolView gui) {

		this.httpToolModel = httpToolModel;

		panel = new JPanel();

		this.gui=gui;

		panel.setLayout(new BorderLayout());

		textArea = new JTextArea("",10,60);
		// Swapping in the model's document discards the empty initial text passed to the
		// constructor.
		textArea.setDocument(this.httpToolModel.getResponseDocument());
		scrollPane = new JScrollPane(textArea);
		textArea.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));

		infoLabel = new JLabel("No Data Received.");
		infoLabel.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));

		JPanel theTopArea = new JPanel();
		theTopArea.setLayout(new BorderLayout());
		// infoLabel shows the text of setLabelText above the response.
		theTopArea.add(infoLabel,BorderLayout.WEST);
		panel.add(theTopArea,BorderLayout.NORTH);

		panel.add(scrollPane,BorderLayout.CENTER);

		JPanel controlsPanel = new JPanel();
		controlsPanel.setLayout(new FlowLayout());

		controlsPanel.add(clearButton);

		// icons are loaded as resources relative to SendPanel
		// The path has a leading slash, so the resource is resolved from the classpath root, not
		// from SendPanel's package.
		ImageIcon saveIcon =
			new ImageIcon(SendPanel.class.getResource("/images/save.gif"),"Save File...");

		saveFileButton = new JButton("Save File...",saveIcon);

		controlsPanel.add(saveFileButton);

		panel.add(controlsPanel,BorderLayout.SOUTH);

		// The response can be read and copied but not typed into.
		textArea.setEditable(false);
		textArea.setForeground(Color.darkGray);
		textArea.setBackground(Color.white);
		// Runs after setDocument, so it also clears the model's shared response document.
		textArea.setText("");


		initListeners();
	}

	public JPanel getPanel() {
		return panel;
	}

	public JTextArea getTextArea() {return textArea;}

	/**
	 * Attaches nothing, so neither button gets a listener in this class.
	 */
	protected void initListeners() {

	}


	public void setText(String text) {

		textArea.setText(text);

	}

	/**
	 * Replaces the "No Data Received." text shown at the top.
	 */
	public void setLabelText(String text) {

		infoLabel.setText(text);

	}

}
