/*
 * Swing action labelled Clear, with no icon, that empties the text of each text area it was given.
 */
package com.brarolix.nettool.common;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTextArea;

public class ClearTextAreaAction extends AbstractAction {

	public ClearTextAreaAction(JTextArea textArea) {
		super( "Clear", null );

		this.textAreas = new JTextArea[1];
		this.textAreas[0] = textArea;
	}

	public ClearTextAreaAction(JTextArea[] textAreas) {
		super( "Clear", null );

		// A null array becomes an empty one, so the action then clears nothing.
		this.textAreas = textAreas == null ? new JTextArea[0] : textAreas;
	}

	public void actionPerformed(ActionEvent event) {
		for (int x = 0; x < textAreas.length; x++) {
			textAreas[x].setText( "" );
		}
	}

	JTextArea[] textAreas;
}
