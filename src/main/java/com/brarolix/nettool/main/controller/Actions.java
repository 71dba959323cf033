/*
 * Builds and holds the main window's actions in one place: exit, close tab, new HTTP tool and new
 * tunnel monitor. Each tool action gets the main controller, so it can reach the model and the
 * view.
 */
package com.brarolix.nettool.main.controller;

import com.brarolix.nettool.main.view.MainView;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class Actions {
	public AbstractAction exitAction;
	public NewHttpToolAction newHttpToolAction;
	public NewTunnelAction newTunnelAction;
	public AbstractAction closeTabAction;
	public MainView gui;
	public MainController controller;

	public static class ExitAction extends AbstractAction {
		private final Actions actions;

		public ExitAction(Actions actions) {
			super("Exit", null);
			this.actions = actions;
		}

		public void actionPerformed(ActionEvent e) {
			// Ends the JVM with status zero; MainController also calls this when the window is
			// closing.
			System.exit(0);
		}
	}

	public Actions(MainController controller) {
		this.controller = controller;
		this.gui = controller.getView();
		this.exitAction = new ExitAction(this);
		this.closeTabAction = new CloseTabAction(this.controller);
		this.newHttpToolAction = new NewHttpToolAction(this.controller);
		this.newTunnelAction = new NewTunnelAction(this.controller);
	}
}
