/*
 * Sink for log messages: plain text or an exception, with clearing.
 */
package com.brarolix.nettool.common;

public interface ILogger {
	public void clear();

	public void append(String text);

	public void append(Exception e);

	public String toString();
}
