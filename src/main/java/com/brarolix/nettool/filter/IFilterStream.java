/*
 * Output stage that can be chained: it writes bytes, strings or single values on to the next
 * stream set through setOutputStream.
 */
package com.brarolix.nettool.filter;

import java.io.IOException;

public interface IFilterStream {
	public void setOutputStream(IFilterStream nextStream);

	public void close() throws IOException;

	public void flush() throws IOException;

	public void write(byte[] b) throws IOException;

	public void write(byte[] b, int off, int len) throws IOException;

	public void write(int i) throws IOException;

	public void write(String s) throws IOException;
}
