/*
 * Checks how UIManagerProperties turns property strings into colors, fonts and icons, passes other
 * text through, gives null for malformed forms, and splits separated lists.
 */
package com.brarolix.nettool.common.ui;

import java.awt.Color;
import java.awt.Font;
import java.util.Arrays;

import javax.swing.ImageIcon;

import junit.framework.TestCase;

public class UIManagerPropertiesTest extends TestCase {

	public void testValueRules() {
		assertEquals( new Color( 10, 20, 30 ), UIManagerProperties.getUIValue( "color[10, 20, 30]" ) );
		assertEquals( new Font( "Dialog", Font.BOLD, 12 ), UIManagerProperties.getUIValue( "Font[Dialog,1,12]" ) );
		assertEquals( 16, ((ImageIcon) UIManagerProperties.getUIValue( "icon[/images/open.gif]" )).getIconWidth() );
		assertEquals( "plain", UIManagerProperties.getUIValue( "plain" ) );

		assertNull( UIManagerProperties.getUIValue( "color[10,20]" ) );
		// 300 is beyond the 0 to 255 range of a color component, so null is expected.
		assertNull( UIManagerProperties.getUIValue( "color[10,20,300]" ) );
		assertNull( UIManagerProperties.getUIValue( "font[Dialog,bold,12]" ) );
		assertNull( UIManagerProperties.getUIValue( "icon[/images/missing.gif]" ) );

		// Empty pieces between separators are dropped, null text gives an empty array, and a null
		// separator keeps the text whole.
		assertEquals( Arrays.asList( "1", "2" ), Arrays.asList( UIManagerProperties.parseString( "1,,2", "," ) ) );
		assertEquals( 0, UIManagerProperties.parseString( null, "," ).length );
		assertEquals( Arrays.asList( "1,2" ), Arrays.asList( UIManagerProperties.parseString( "1,2", null ) ) );
	}
}
