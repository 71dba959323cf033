/*
 * Writes each message to standard output, prefixed by the current date and a tab; clear does
 * nothing.
 */
package com.brarolix.nettool.common;

import java.util.Date;

public class StdOutLogger implements ILogger {
	public void clear() {
	}

	public void append(String text) {
		System.out.println( new StringBuffer().append( new Date() ).append( "\t" ).append( text ).toString() );
	}

	public void append(Exception e) {
		append( e.toString() );
	}
}
