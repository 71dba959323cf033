/*
 * A JTextArea whose background follows its enabled state, switching between the look and feel's
 * inactive and normal text-area colors. The constructors only pass through to JTextArea; all the
 * added behaviour is in setEnabled.
 */
package com.brarolix.nettool.common.ui;

import java.awt.Color;

import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.text.Document;

public class ExtendedTextArea extends JTextArea {
	protected static Color defaultDisabledBackgroundColor = null;
	protected static Color defaultEnabledBackgroundColor = null;

	static {
		// Read once, when the class is initialized, so later UIManager changes to these keys are
		// not seen; gray and white stand in when the look and feel defines no color.
		defaultDisabledBackgroundColor = (Color) UIManager.get( "TextArea.inactiveBackground" );
		if (defaultDisabledBackgroundColor == null) {
			defaultDisabledBackgroundColor = Color.gray;
		}

		defaultEnabledBackgroundColor = (Color) UIManager.get( "TextArea.background" );
		if (defaultEnabledBackgroundColor == null) {
			defaultEnabledBackgroundColor = Color.white;
		}
	}

	public ExtendedTextArea() {
		super();
	}

	public ExtendedTextArea(String text) {
		super( text );
	}

	public ExtendedTextArea(int rows, int columns) {
		super( rows, columns );
	}

	public ExtendedTextArea(String text, int rows, int columns) {
		super( text, rows, columns );
	}

	public ExtendedTextArea(Document doc) {
		super( doc );
	}

	public ExtendedTextArea(Document doc, String text, int rows, int columns) {
		super( doc, text, rows, columns );
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled( enabled );

		// Each call sets the background explicitly, replacing any background a caller set before.
		if (enabled) {
			this.setBackground( defaultEnabledBackgroundColor );
		} else {
			this.setBackground( defaultDisabledBackgroundColor );
		}
	}
}
