/*
 * Marks listeners that receive the main model's tool events, such as additions and removals.
 */
package com.brarolix.nettool.main.model;

import nuts.event.GenericListener;

public interface MainModelListener extends GenericListener {

}
