/*
 * An event fired when an item is added to a history; it carries that item.
 */
package com.brarolix.nettool.history;

import nuts.event.GenericEvent;

public class HistoricItemAddedEvent extends GenericEvent {
	protected IHistoricItem item;
	public HistoricItemAddedEvent(IHistoricItem item) {
		this.item = item;
	}
	public IHistoricItem getHistoricItem() {
		return this.item;
	}
}
