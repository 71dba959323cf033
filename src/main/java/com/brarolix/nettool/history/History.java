/*
 * Holds the latest historic items, newest first and at most maxSize of them, with a selected index
 * and the column field names. Adding puts an item at the front, drops the oldest beyond the cap
 * and resets the selection to zero. Adding and selecting each notify the registered listeners with
 * an event that carries the item.
 */
package com.brarolix.nettool.history;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nuts.event.ListenerManager;

public class History {
	protected List items;
	protected ListenerManager listeners;
	protected String [] fieldNames;
	protected int index;
	protected int maxSize = 10;
	
	public History(String [] fieldNames) {
		this.fieldNames = fieldNames;
		this.items = new ArrayList();
		this.listeners = new ListenerManager();
		this.index = 0;
	}
	
	public String [] getFieldNames() {
		return this.fieldNames;
	}
	
	public void addItem(IHistoricItem item) {
		this.items.add(0,item);
		if (this.items.size() > this.maxSize)
			this.items.remove(this.items.size() - 1);
		this.index = 0;
		this.listeners.fireEvent(new HistoricItemAddedEvent(item));
	}
	
	public int indexOf(IHistoricItem item) {
		return this.items.indexOf(item);
	}
	
	public void setSelectedIndex(int index) {
		this.index = index;
		this.listeners.fireEvent(new HistoricItemSelectedEvent(this.getItem(index)));
	}
	
	public int getSelectedIndex() {
		return this.index;
	}
	
	public Iterator iterator() {
		return this.items.iterator();
	}
	
	public int numItems() {
		return this.items.size();
	}
	
	public IHistoricItem getItem(int index) {
		return (IHistoricItem)this.items.get(index);
	}
	
	public void registerListener(HistoryListener listener) {
		this.listeners.registerListener(listener);
	}
	
}
