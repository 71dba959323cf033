/*
 * Something that can show a single historic item.
 */
package com.brarolix.nettool.history;

public interface IHistoricItemDisplayer {
	public void displayHistoricItem(IHistoricItem item);
}
