/*
 * Passes each byte on as the upper-case form of the char with the same value, one write for each
 * byte. The nested factory's create leaves the chain untouched.
 */
package com.brarolix.nettool.filter.util;

import com.brarolix.nettool.filter.AbstractFilterStream;
import com.brarolix.nettool.filter.FilterChain;
import com.brarolix.nettool.filter.IFilterStreamFactory;

import java.io.IOException;
import java.io.OutputStream;

import org.jdom.Element;

public class ToUpperCaseFilterStream extends AbstractFilterStream {
	static class Factory implements IFilterStreamFactory {
		public void create(Element config, FilterChain chain) {}
	}
	
	public ToUpperCaseFilterStream(OutputStream out) {
		super(out);
	}

	@Override
	public void write(int b) throws IOException {
		this.out.write(Character.toUpperCase((char)b));
	}
}
