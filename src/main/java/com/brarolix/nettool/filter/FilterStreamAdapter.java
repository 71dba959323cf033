/*
 * Wraps either a plain OutputStream or another IFilterStream so that it can stand as a filter
 * stage, passing every call on unchanged. Only one target is active: each method uses outStream
 * when it is set, and otherwise filterStream.
 */
package com.brarolix.nettool.filter;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Adapter to transform normal output streams to filter streams
 */
public class FilterStreamAdapter extends OutputStream implements IFilterStream {
	protected OutputStream outStream = null;
	protected IFilterStream filterStream = null;

	public FilterStreamAdapter(OutputStream outStream) {
		this.outStream = outStream;
	}

	public FilterStreamAdapter(IFilterStream filterStream) {
		this.filterStream = filterStream;
	}

	/**
	 * Switching targets flushes the old plain stream first, ignoring any failure, then drops it so
	 * that later calls reach the new filter stream.
	 */
	public void setOutputStream(IFilterStream next) {
		filterStream = next;
		try {
			if (outStream != null)
				outStream.flush();
		} catch (IOException e) {}
		outStream = null;
	}

	/**
	 * Mirror of the other overload: flushes and drops the filter target.
	 */
	public void setOutputStream(OutputStream next) {
		outStream = next;
		try {
			if (filterStream != null)
				filterStream.flush();
		} catch (IOException e) {}
		filterStream = null;
	}

	public void close() throws IOException {
		// A flush failure is swallowed so that the target is still closed.
		try {
			flush();
		} catch (IOException e) {
		}
		
		if (outStream != null) {
			outStream.close();
		} else {
			filterStream.close();
		}
	}

	public void flush() throws IOException {
		if (outStream != null) {
			outStream.flush();
		} else {
			filterStream.flush();
		}
	}

	public void write(String s) throws IOException {
		if (outStream != null) {
			// Bytes come from the platform default charset.
			outStream.write( s.getBytes() );
		} else {
			filterStream.write( s );
		}
	}

	public void write(byte[] b) throws IOException {
		if (outStream != null) {
			outStream.write( b );
		} else {
			filterStream.write( b );
		}
	}

	public void write(byte[] b, int off, int len) throws IOException {
		if (outStream != null) {
			outStream.write( b, off, len );
		} else {
			filterStream.write( b, off, len );
		}
	}

	public void write(int b) throws IOException {
		if (outStream != null) {
			outStream.write( b );
		} else {
			filterStream.write( b );
		}
	}
}
