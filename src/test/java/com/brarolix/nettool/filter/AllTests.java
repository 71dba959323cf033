package com.brarolix.nettool.filter;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Collects all needed test cases to test the filter classes.
 */
public class AllTests {

	public static void main(String[] args) {
		TestRunner.run( suite() );
	}

	/**
	 * Add each new filter test class here, or the suite will not run it.
	 */
	public static Test suite() {
		TestSuite suite = new TestSuite( "Test for com.brarolix.nettool.filter" );

		suite.addTestSuite( FilterStreamTest.class );

		return suite;
	}
}
