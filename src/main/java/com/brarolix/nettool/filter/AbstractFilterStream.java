package com.brarolix.nettool.filter;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Abstract class building block for filter stream processors.
 */
public abstract class AbstractFilterStream implements IFilterStream {
	/**
	 * The next stage in the chain; every subclass writes on to it.
	 */
	protected IFilterStream out;
	protected boolean autoFlush = false;

	public AbstractFilterStream(IFilterStream out) {
		this.out = out;
	}

	public AbstractFilterStream(OutputStream outStream) {
		out = new FilterStreamAdapter( outStream );
	}

	public void setAutoFlushEnabled(boolean enabled) {
		autoFlush = enabled;
	}

	public boolean isAutoFlushEnabled() {
		return autoFlush;
	}

	/**
	 * Sets the next output stream to use.
	 *
	 * @param next the output stream to use.
	 */
	public void setOutputStream(IFilterStream next) {
		out = next;
	}

	/**
	 * write a one byte to the stream
	 */
	public abstract void write(int b) throws IOException;

	public void write(String s) throws IOException {
		// Uses the platform default charset.
		write( s.getBytes() );
	}

	/**
	 * close the stream
	 */
	public void close() throws IOException {
		// A flush failure is ignored so the stream below is still closed.
		try {
			flush();
		} catch (IOException e) {
		}
		out.close();
	}

	/**
	 * flush the stream
	 */
	public void flush() throws IOException {
		out.flush();
	}

	/**
	 * write some bytes to the stream
	 */
	public void write(byte[] b) throws IOException {
		// Writes one byte at a time through write(int), so subclasses need only override that
		// method; flushes once at the end when autoFlush is on.
		for (int x = 0; x < b.length; x++)
			write( b[x] );

		if (autoFlush)
			flush();
	}

	/**
	 * write some bytes to the stream
	 */
	public void write(byte[] b, int off, int len) throws IOException {
		// off and len are not checked; an out-of-range index throws
		// ArrayIndexOutOfBoundsException.
		for (int x = 0; x < len; x++)
			write( b[off + x] );

		if (autoFlush)
			flush();
	}
}
