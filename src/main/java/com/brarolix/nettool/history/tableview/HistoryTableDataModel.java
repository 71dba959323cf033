package com.brarolix.nettool.history.tableview;

import com.brarolix.nettool.history.HistoricItemAddedEvent;
import com.brarolix.nettool.history.History;
import com.brarolix.nettool.history.HistoryListener;

import javax.swing.table.AbstractTableModel;

import nuts.event.GenericEvent;

/**
 * Table rows follow History order, so row 0 is the newest item.
 */
public class HistoryTableDataModel extends AbstractTableModel implements HistoryListener {
	History history;
	String [] fields;
	
	public HistoryTableDataModel(History history) {
		this.history = history;
		this.history.registerListener(this);
		this.fields = this.history.getFieldNames();
	}
	
	/*
	 * We want to tell JTable when an item has been added.
	 */
	public void eventOccurred(GenericEvent event) {
		if (event instanceof HistoricItemAddedEvent) {
			// Every row moves down by one, and the oldest may be dropped, so the whole table is
			// reported changed. JTable then drops its selection, which sends no history selection.
			this.fireTableDataChanged();
		}
	}
	
	/*
	 * Simple convenience method - returns the value of the desired field
	 * for the row.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		return this.history.getItem(rowIndex).getFieldValue(this.fields[columnIndex]);
	}

	/*
	 * Simple convenience method - returns number of fields defined for the
	 * history entry.
	 */
	public int getColumnCount() {
		return this.fields.length;
	}

	/*
	 * Simple convenience method - returns number of items defined for
	 * the history.
	 */
	public int getRowCount() {
		return this.history.numItems();
	}

	/*
	 * Simple convenience method - returns the field name for the column.
	 */
    public String getColumnName(int col) {
        return this.fields[col];
    }    
    
}
