package com.brarolix.nettool.filter.util;

import com.brarolix.nettool.filter.AbstractFilterStream;
import com.brarolix.nettool.filter.FilterChain;
import com.brarolix.nettool.filter.IFilterStreamFactory;

import java.io.IOException;
import java.io.OutputStream;

import org.jdom.Element;

/**
 * Removes one named header line from the byte stream. Bytes that could still begin the header name
 * are held back until they either match it or stop matching it.
 */
public class HttpHeaderStripFilterStream extends AbstractFilterStream {
	protected String headerName;
	protected StringBuffer buffer;

	static class Factory implements IFilterStreamFactory {
		public void create(Element config, FilterChain chain) {}
	}
	
	protected boolean matchFound = false;
	/**
	 * A header starts a line, so the name is only matched from the first byte of a line.
	 */
	protected boolean atLineStart = true;
	protected int numStripsCompleted = 0;
	/**
	 * By default only the first matching header is removed; after that every byte passes straight
	 * through.
	 */
	protected boolean justOnce = true;

	public HttpHeaderStripFilterStream(OutputStream out) {
		super(out);
		buffer = new StringBuffer();
	}

	public HttpHeaderStripFilterStream(OutputStream out,
			String headerName, boolean justOnce) {
		super(out);
		buffer = new StringBuffer();
		setHeaderToStrip(headerName);
		this.justOnce = justOnce;
	}
	
	/**
	 * The name is trimmed, so it is matched without surrounding whitespace, and any prefix held
	 * back so far is dropped. A null name throws here.
	 */
	public synchronized void setHeaderToStrip(String headerName) {
		this.headerName = headerName.trim();
		this.buffer.delete(0, this.buffer.length());
	}

	@Override
	public void write(int b) throws IOException {
		if (this.headerName == null || (this.justOnce && this.numStripsCompleted > 0)) {
			this.out.write(b);
			return;
		}
		// Once the full name has matched, the rest of the line up to and including the newline is
		// dropped.
		if (this.matchFound) {
			if (((char)b) == '\n') {
				// We've found the terminating newline for the
				// header - delete the buffer, set matchFound
				// to false, and continue.
				this.buffer.delete(0, this.buffer.length());
				this.matchFound = false;
				this.numStripsCompleted++;
				return;
			}
			return;
		}
		if (!this.atLineStart) {
			this.atLineStart = ((char)b) == '\n';
			this.out.write(b);
			return;
		}
		this.buffer.append((char)b);
		// Each byte is taken as one char, so only single-byte text can match the name.
		if (this.headerName.startsWith(this.buffer.toString())) {
			if (this.headerName.length() == this.buffer.length())
				this.matchFound = true;
			return;
		}
		// Not the header after all - pass on the characters held back so far.
		String pending = this.buffer.substring(0, this.buffer.length() - 1);
		this.buffer.delete(0, this.buffer.length());
		this.atLineStart = ((char)b) == '\n';
		this.out.write(pending.getBytes());
		this.out.write(b);
	}

	@Override
	public void flush() throws IOException {
		// Sends any held-back prefix and cancels a match in progress. The inner stream itself is
		// not flushed.
		byte[] bytes = this.buffer.toString().getBytes();
		this.buffer.delete(0, this.buffer.length());
		this.matchFound = false;
		this.out.write(bytes);
	}

}
