package com.brarolix.nettool.tools.tunnel.view;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import nuts.swing.WholeNumberField;

public class ControlPanel {

	public JTextField listenOnPortField;
	public JComboBox hostnameCombo;
	public JTextField tunnelToPortField;
	public JButton connectButton;

	public TunnelView gui;

	public final static int HEIGHT = 20;

	public JPanel controlPanel;

	public ControlPanel(TunnelView gui) {
		this.gui = gui;

		controlPanel = new JPanel();
		controlPanel.setLayout(new BorderLayout());

		// panel height
		controlPanel.setMaximumSize(new Dimension(800, HEIGHT + 16));
		controlPanel.setPreferredSize(new Dimension(800, HEIGHT + 16));

		//// West //////////////////////////////////////////////////////////
		JPanel leftPanel = new JPanel();
		leftPanel.setLayout(new FlowLayout());
		leftPanel.add(new JLabel("Listen on port:"));

		// TunnelView.getTunnelParameters parses this text with Integer.parseInt, so the preset
		// 7000 becomes the listen port unless edited.
		listenOnPortField = new WholeNumberField(7000, 5); // TODO read default from pref-file
		leftPanel.add(listenOnPortField);
		leftPanel.add(new JLabel("Tunnel to host:"));

		controlPanel.add(leftPanel, BorderLayout.WEST);

		//// Center (Combo) //////////////////////////////////////////////////////////
		JPanel centerPanel = new JPanel();
		centerPanel.setLayout(new BorderLayout());

		// panel height
		centerPanel.setMaximumSize(new Dimension(800, HEIGHT + 1));
		centerPanel.setPreferredSize(new Dimension(800, HEIGHT + 1));

		// preset hostnames to choose from; any other host can be typed in
		// This should probably be read from a history file.. 
		String[] comboText = new String[] { "localhost", "www.tunnelhost.example" };
		hostnameCombo = new JComboBox(comboText);
		// Editable so any host can be typed. TunnelView reads getSelectedItem(), which then holds
		// the typed text.
		hostnameCombo.setEditable(true);
		JPanel comboPanel = new JPanel(); // wrapper for BorderLayouted JComboBox
		comboPanel.setLayout(new BorderLayout());
		comboPanel.add(hostnameCombo, BorderLayout.CENTER);

		// creates border of empty pixels around the field
		comboPanel.setBorder(new EmptyBorder(6, 6, 8, 6));

		centerPanel.add(comboPanel, BorderLayout.CENTER);

		controlPanel.add(centerPanel, BorderLayout.CENTER);

		//// East //////////////////////////////////////////////////////////
		JPanel rightPanel = new JPanel();
		rightPanel.setLayout(new FlowLayout());
		rightPanel.add(new JLabel("Port:"));

		// Parsed as the endpoint port, so 8000 is used unless edited.
		tunnelToPortField = new WholeNumberField(8000, 5); // TODO read default from pref-file
		rightPanel.add(tunnelToPortField);

		initConnectButton();
		rightPanel.add(connectButton);

		controlPanel.add(rightPanel, BorderLayout.EAST);
	} // end ctor

	/**
	 * An override must assign connectButton, because the constructor adds it to rightPanel right
	 * after this call.
	 */
	protected void initConnectButton() {
		connectButton = new JButton(TunnelView.CONNECT);
	}

	public JPanel getPanel() {
		return this.controlPanel;
	} // end getPanel() 

} // end class ControlPanel
