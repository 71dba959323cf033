package com.brarolix.nettool.common.ui;

import java.awt.Color;
import java.awt.Font;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**
 * A class to handle the UI Manager properties.
 */
public class UIManagerProperties {

	/**
	 * Loaded from the classpath through getResourceAsStream, not from the file system.
	 */
	private static final String PROPERTIES_FILENAME = "/meta-inf/ui.properties";

	public static final String PANEL_BACKGROUND = "Panel.background";
	public static final String MENU_SELECTION_BACKGROUND = "Menu.selectionBackground";

	private static final int DEFAULT_HEIGHT = 600;
	private static final int DEFAULT_WIDTH = 800;

	public static final int INSET_LEFT = 4;
	public static final int INSET_RIGHT = 4;
	public static final int POINT_OFFSET = 10;
	public static final int TEXTFIELD_HEIGHT = 21;

	private static final String COLOR = "color[";
	private static final String FONT = "font[";
	private static final String ICON = "icon[";

	/**
	 * Singleton; init builds it once, so UIManager values are loaded only on the first call.
	 */
	private static UIManagerProperties uiProperties = null;

	private UIManagerProperties() {
		uploadUIProperties();
	}

	public static void init() {
		if (uiProperties == null) {
			uiProperties = new UIManagerProperties();
		}
	}

	/**
	 * Load the properties and set the UIManager values.
	 */
	private void uploadUIProperties() {
		// A load failure, a missing file among them, leaves props empty, so no keys are applied.
		Properties props = new Properties();
		try (InputStream in = getClass().getResourceAsStream( PROPERTIES_FILENAME )) {
			props.load( in );
		} catch (Exception ioe) {
			ioe.printStackTrace();
		}
		
		// props is never null at this point, so this return never happens.
		if (props == null)
			return;

		String key = null;
		Object value = null;
		Enumeration keys = props.keys();

		while (keys.hasMoreElements()) {
			key = (String) keys.nextElement();
			// Values are parsed by prefix; a plain string is put into UIManager unchanged.
			value = getUIValue( props.getProperty( key ) );
			// A malformed colour, font or icon gives null and its key is skipped.
			if (value != null) {
				UIManager.put( key, value );
			}
		} 
	}

	/**
	 * Get a UI object based on the input value. Value can be a color[r,g,b],
	 * font[name,style,pointsize] or icon[iconFilename]. If none of the color,
	 * font or icon prefixes matches, then the input value is forwarded as
	 * return value.
	 *
	 * @param value
	 *            The string based definition of required UI object
	 *
	 * @return When a prefix matches, the defined UI object (icon, color or
	 *         font), otherwise the unchanged string.
	 */
	public static Object getUIValue(String value) {
		// The prefix match ignores case, but the text inside the brackets keeps its case.
		try {
			if (value.toLowerCase().startsWith( COLOR ))
				return getUIColor( value );
			else if (value.toLowerCase().startsWith( FONT ))
				return getUIFont( value );
			else if (value.toLowerCase().startsWith( ICON ))
				return getUIIcon( value );
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Reached also when a parser throws, so the raw string comes back.
		return value;
	}

	/**
	 * Returns with Color object which is described by value.
	 *
	 * @param value
	 *            The Color description string.
	 *
	 * @return The color object or null (if string format error occurs).
	 */
	public static Color getUIColor(String value) {
		try {
			// Takes the text between "color[" and the last character, for example "color[255, 0,
			// 0]" gives "255, 0, 0".
			String color = value.substring( COLOR.length(), value.length() - 1 );

			String[] hues = parseString( color, "," );
			// Exactly three parts, red, green and blue, are needed; any other count gives null.
			if (hues.length != 3)
				return null;

			int[] nums = new int[hues.length];
			for (int i = 0; i < nums.length; i++)
				nums[i] = new Integer( hues[i].trim() ).intValue();

			// Color throws when a part falls outside 0 to 255; that is caught and null is
			// returned.
			return new Color( nums[0], nums[1], nums[2] );
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Returns the Font object which is described by value.
	 *
	 * @param value
	 *            The Font description string.
	 *
	 * @return The font object or null (if string format error occurs).
	 */
	public static Font getUIFont(String value) {
		try {
			// For example "font[Dialog,1,12]" gives the name "Dialog", style 1 and size 12.
			String font = value.substring( FONT.length(), value.length() - 1 );

			String[] parts = parseString( font, "," );
			if (parts.length != 3)
				return null;
			
			// Only the style and size are numbers; the first part is the font name.
			int[] nums = new int[parts.length - 1];
			for (int i = 0; i < nums.length; i++) {
				nums[i] = new Integer( parts[i + 1].trim() ).intValue();
			}

			return new Font( parts[0], nums[0], nums[1] );
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Returns with ImageIcon object which is described by value.
	 *
	 * @param value
	 *            The ImageIcon description string.
	 *
	 * @return The ImageIcon object or null (if string format error occurs).
	 */
	public static ImageIcon getUIIcon(String value) {
		try {
			// The text inside the brackets is a classpath resource path.
			String icon = value.substring( ICON.length(), value.length() - 1 );

			return getImageIcon( icon );
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * Tokenize a string and return with the tokens as string array.
	 *
	 * @param value
	 *            The input string
	 * @param delim
	 *            The tokenizer delimiter
	 *
	 * @return The tokens array (Empty string array, if input value is null. If
	 *         delimiter is null, the value will be returned in an array index 0
	 *         element.)
	 */
	public static String[] parseString(String value, String delim) {
		if (value == null)
			return new String[0];

		if (delim == null) {
			String[] ret = new String[1];
			ret[0] = value;

			return ret;
		}

		// StringTokenizer merges runs of delimiters, so empty parts are dropped: "1,,2" gives two
		// tokens.
		Vector v = new Vector();
		StringTokenizer strtok = new StringTokenizer( value, delim );

		while (strtok.hasMoreElements()) {
			v.addElement( strtok.nextElement() );
		}

		int size = v.size();
		String[] results = new String[size];
		for (int i = 0; i < size; i++)
			results[i] = (String) v.elementAt( i );

		return results;
	}

	/**
	 * Returns an image
	 */
	public static ImageIcon getImageIcon(String name) {
		// A missing resource gives a null URL here, which makes ImageIcon throw; getUIIcon catches
		// that.
		return new ImageIcon( UIManagerProperties.class.getResource( name ) );
	}
}
