/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.swing;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text field that takes digits only, so its text is always a whole number or empty.
 */
public class WholeNumberField extends JTextField {

	public WholeNumberField(int value, int columns) {
		super( new WholeNumberDocument(), Integer.toString( value ), columns );
	}

	/**
	 * Refuses a whole insertion when any of its characters is not a digit.
	 */
	protected static class WholeNumberDocument extends PlainDocument {
		public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
			for (int x = 0; text != null && x < text.length(); x++) {
				if (text.charAt( x ) < '0' || text.charAt( x ) > '9') {
					return;
				}
			}
			super.insertString( offset, text, attributes );
		}
	}
}
