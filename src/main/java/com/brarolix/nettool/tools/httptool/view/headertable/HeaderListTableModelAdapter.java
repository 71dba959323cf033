/*
 * Shows an HttpHeaderListModel as a two-column Swing table of header names and values, and keeps
 * the table in step with the list. The constructor registers the adapter with the list, so the
 * list's insert, modify and remove events are passed on as the matching table row events. Table
 * edits replace the whole header at that row. A document listener, built on first request, lets a
 * text area rewrite any Content-Length header to the text's current length whenever the text
 * changes.
 */
package com.brarolix.nettool.tools.httptool.view.headertable;

import java.util.Iterator;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.AbstractTableModel;

import nuts.event.GenericEvent;
import nuts.net.http.header.HttpHeader;
import nuts.net.http.header.HttpHeaderEvent;
import nuts.net.http.header.HttpHeaderInsertedEvent;
import nuts.net.http.header.HttpHeaderListModel;
import nuts.net.http.header.HttpHeaderListener;
import nuts.net.http.header.HttpHeaderModifiedEvent;
import nuts.net.http.header.HttpHeaderRemovedEvent;

public class HeaderListTableModelAdapter extends AbstractTableModel implements
		HttpHeaderListener {

	public static class Fields {
		public final static String NAME = "Name";
		public final static String VALUE = "Value";
		public final static String[] ALL = { NAME, VALUE };
	}

	HttpHeaderListModel headers;

	public HeaderListTableModelAdapter(HttpHeaderListModel headers) {
		super();
		this.headers = headers;
		this.headers.registerListener(this);
	}

	protected HttpHeaderListModel getHttpHeaderList() {
		return headers;
	}

	/**
	 * Every event is cast to HttpHeaderEvent before its kind is checked, so only header events may
	 * be sent here. The start and end indexes are passed straight on as the inclusive row range;
	 * any other event subtype is ignored.
	 */
	public void eventOccurred(GenericEvent event) {
		HttpHeaderEvent httpEvent = (HttpHeaderEvent) event;
		if (event instanceof HttpHeaderModifiedEvent) {
			fireTableRowsUpdated(httpEvent.getStartIndex(), httpEvent.getEndIndex());
			return;
		} else if (event instanceof HttpHeaderInsertedEvent) {
			fireTableRowsInserted(httpEvent.getStartIndex(), httpEvent.getEndIndex());
			return;
		} else if (event instanceof HttpHeaderRemovedEvent) {
			fireTableRowsDeleted(httpEvent.getStartIndex(), httpEvent.getEndIndex());
			return;
		}
	}

	public boolean isCellEditable(int row, int col) {
		return true;
	}

	/**
	 * Headers are replaced, not changed in place: column 0 keeps the old value with the new name,
	 * column 1 keeps the name with the new value. The new header is written back at the same row.
	 */
	public void setValueAt(Object value, int row, int col) {

		HttpHeader formerValue = (HttpHeader) headers.get(row);
		HttpHeader newValue = null;

		if (col == 0) {
			newValue = new HttpHeader((String) value, formerValue.getValue());
		} else if (col == 1) {
			newValue = new HttpHeader(formerValue.getName(), (String) value);
		}
		headers.set(row, newValue);

	}

	/**
	 * Column 0 gives the name, and every other column index gives the value.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		HttpHeader header = (HttpHeader) headers.get(rowIndex);
		if (columnIndex == 0) {
			return header.getName();
		} else {
			return header.getValue();
		}
	}

	public int getColumnCount() {
		return Fields.ALL.length;
	}

	public int getRowCount() {
		return headers.size();
	}

	public String getColumnName(int col) {
		return Fields.ALL[col];
	}

	/**
	 * A separate index counter tracks each header's position, so every header named exactly
	 * Content-Length (case-sensitive) is replaced there by one holding the document's length in
	 * characters. For example, a 42-character body yields Content-Length 42.
	 */
	protected void updateContentLengthHeader(DocumentEvent event) {
		Iterator iterator = headers.iterator();
		int index = 0;
		HttpHeader header;

		while (iterator.hasNext()) {
			header = (HttpHeader) iterator.next();

			if (header.getName().equals("Content-Length")) {
				headers.set(index, new HttpHeader("Content-Length",
						Integer.toString(event.getDocument().getLength())));
			}

			index++;
		}
	}

	DocumentListener textAreaListener;

	/**
	 * Made once and then reused. Insertions, removals and attribute changes all trigger the same
	 * Content-Length update.
	 */
	public DocumentListener getTextAreaListener() {
		if (textAreaListener == null) {
			textAreaListener = new DocumentListener() {
				public void insertUpdate(DocumentEvent e) {
					updateContentLengthHeader(e);
				}

				public void removeUpdate(DocumentEvent e) {
					updateContentLengthHeader(e);
				}

				public void changedUpdate(DocumentEvent e) {
					updateContentLengthHeader(e);
				}
			};
		}
		return textAreaListener;
	}
}
