package com.brarolix.nettool.common.ui;

/**
 * A GUI state that can apply itself and name the state that follows.
 */
public interface IGuiState {
	public void activate();

	public IGuiState nextState();
}
