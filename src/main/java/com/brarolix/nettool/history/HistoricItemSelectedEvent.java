/*
 * An event fired when a history item is selected by index; it carries that item.
 */
package com.brarolix.nettool.history;

import nuts.event.GenericEvent;

public class HistoricItemSelectedEvent extends GenericEvent {
	protected IHistoricItem item;
	public HistoricItemSelectedEvent(IHistoricItem item) {
		this.item = item;
	}
	public IHistoricItem getHistoricItem() {
		return this.item;
	}
}
