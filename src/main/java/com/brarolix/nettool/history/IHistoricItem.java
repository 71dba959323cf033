/*
 * One history entry, which gives its field names and the value of each field.
 */
package com.brarolix.nettool.history;

public interface IHistoricItem {
	public String [] getFieldNames();
	public Object getFieldValue(String fieldName);
}
