/*
 * Single create call taking a JDOM element and a FilterChain.
 */
package com.brarolix.nettool.filter;

import org.jdom.Element;

public interface IFilterStreamFactory {
	public void create(Element element, FilterChain childChain);
}
