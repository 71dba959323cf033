/*
 * Marks listeners that receive a tool model's events through the generic listener contract.
 */
package com.brarolix.nettool.main.model;

import nuts.event.GenericListener;

public interface IToolModelListener extends GenericListener {

}
