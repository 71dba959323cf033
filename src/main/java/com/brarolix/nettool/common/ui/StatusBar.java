/*
 * An ILogger that shows only the latest message in a one-line label, stamped with the current
 * time; each append replaces the previous text. getPanel supplies the panel to place in a window,
 * and toString returns the label text, timestamp included.
 */
package com.brarolix.nettool.common.ui;

import com.brarolix.nettool.common.ILogger;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import nuts.DateTimeUtils;

public class StatusBar implements ILogger {

	public StatusBar() {
		panel.setLayout( new BorderLayout() );
		panel.add( label, BorderLayout.CENTER );
		// Field initializers have already created label and panel, so the first message can be
		// written here.
		append( "Startup OK" );

		// Set blank border
		label.setBorder( new EmptyBorder( 3, 5, 3, 3 ) );
		
		panel.setPreferredSize(new Dimension(640, 25));
	}

	protected JLabel label = new JLabel( "" );
	protected JPanel panel = new JPanel();

	public JPanel getPanel() {
		return panel;
	}


	public void clear() {
		label.setText( "" );
	}

	public void append(String text) {
		label.setText( new StringBuffer( DateTimeUtils.timeOnlyFormat.format( new Date() ) ).append( "  :  " ).append( text ).toString() );
		label.repaint();
	}

	public void append(Exception e) {
		append( e.toString() );
	}

	public String toString() {
		return label.getText();
	}
}
