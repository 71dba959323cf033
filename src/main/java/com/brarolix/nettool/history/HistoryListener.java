/*
 * A marker type for listeners registered with a history; it adds no methods.
 */
package com.brarolix.nettool.history;

import nuts.event.GenericListener;

public interface HistoryListener extends GenericListener {}
