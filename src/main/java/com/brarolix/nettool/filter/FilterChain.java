/*
 * Chain of filter streams addressed as one: writes, flushes and closes go to the first filter, and
 * setOutputStream retargets only the last. The chain does not link its filters to each other, so
 * each must already point at the next.
 */
package com.brarolix.nettool.filter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class FilterChain implements IFilterStream {

	public FilterChain(IFilterStream[] filters) {
		for (int x = 0; x < filters.length; x++)
			list.add( filters[x] );

		// If no filters, we create a trivial blank filter
		if (filters.length == 0)
			list.add( new FilterStreamAdapter( (IFilterStream) null ) );
	}

	protected ArrayList list = new ArrayList();
	
	protected OutputStream output;
	
	protected IFilterStream dummy;

	public void setOutputStream(IFilterStream next) {
		getTail().setOutputStream( next );
	}

	public void close() throws IOException {
		flush();
		getHead().close();
	}

	public void flush() throws IOException {
		getHead().flush();
	}

	public void write(byte[] b) throws IOException {
		getHead().write( b );
	}

	public void write(byte[] b, int off, int len) throws IOException {
		getHead().write( b, off, len );
	}

	public void write(int b) throws IOException {
		getHead().write( b );
	}

	public void write(String s) throws IOException {
		getHead().write( s );
	}

	protected IFilterStream getHead() {
		return (IFilterStream) list.get( 0 );
	}

	protected IFilterStream getTail() {
		return (IFilterStream) list.get( list.size() - 1 );
	}
}
