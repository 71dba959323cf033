/*
 * Links the main model to the main window: it listens to the model, builds the actions and sets
 * them on the menus, then opens one HTTP tool and one tunnel monitor before packing and showing
 * the window. An added tool gets one tab for each controller, titled with the tool's name and
 * selected. A modified tool has those tab titles reset to its name. Selecting a different tab
 * hands a ToolModifiedEvent for the front tool to the model.
 */
package com.brarolix.nettool.main.controller;

import com.brarolix.nettool.main.model.IToolController;
import com.brarolix.nettool.main.model.IToolModel;
import com.brarolix.nettool.main.model.MainModel;
import com.brarolix.nettool.main.model.MainModelListener;
import com.brarolix.nettool.main.model.ToolAddedEvent;
import com.brarolix.nettool.main.model.ToolEvent;
import com.brarolix.nettool.main.model.ToolModifiedEvent;
import com.brarolix.nettool.main.view.MainView;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import nuts.event.GenericEvent;

public class MainController implements MainModelListener {
	protected MainModel model;
	protected MainView view;
	public Actions commands;

	public MainController(MainModel model, MainView view) {
		this.model = model;
		// This listener is registered first, so it is in place before finalSetup adds the first
		// tools to the model.
		this.model.registerListener(this);
		this.view = view;
		// Actions and its members call getView and getModel, so both fields are set before it is
		// built.
		this.commands = new Actions(this);
		initMenus();
		initListeners();
		finalSetup();
		this.view.pack();
		this.view.show();
	}

	public MainModel getModel() {
		return this.model;
	}

	public MainView getView() {
		return this.view;
	}

	public void eventOccurred(GenericEvent e) {
		/*
		 * A modified tool gets the titles of its tabs updated; an added
		 * tool gets a tab for each of its controllers.
		 */
		if (e instanceof ToolModifiedEvent) {
			this.updateToolName(((ToolModifiedEvent) e).getTool());
		} else if (e instanceof ToolAddedEvent) {
			this.addTool(((ToolEvent) e).getTool());
		}
	}

	private void addTool(IToolModel m) {
		IToolController[] toolControllers = m.getToolControllers();
		for (int x = 0; x < toolControllers.length; x++) {
			this.view.tabbedPane.addTab(m.getName(), null,
					toolControllers[x].getView().getPanel(),
					"Monitor Tunnelled Traffic");
			// Each new tab is selected as it is added, so the last controller's panel ends up in
			// front.
			this.view.tabbedPane.setSelectedComponent(toolControllers[x]
					.getView().getPanel());
		}
	}

	private void updateToolName(IToolModel m) {
		IToolController[] toolControllers = m.getToolControllers();
		for (int x = 0; x < toolControllers.length; x++) {
			JPanel panel = toolControllers[x].getView().getPanel();
			int index = this.view.tabbedPane.indexOfComponent(panel);
			// indexOfComponent returns -1 for a panel that is in no tab, such as one whose tab was
			// closed.
			if (index == -1) {
				// If the returned panel is not in
				// one of our tabs, ignore it.
				continue;
			}
			this.view.tabbedPane.setTitleAt(index, m.getName());
		}
	}

	private void initMenus() {
		this.view.menus.addHttpTool.setAction(this.commands.newHttpToolAction);
		this.view.menus.addTunnelMonitor.setAction(this.commands.newTunnelAction);
		this.view.menus.closeCurrentTab.setAction(this.commands.closeTabAction);
		this.view.menus.exitProgram.setAction(this.commands.exitAction);
	}

	private void initListeners() {
		this.view.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// The exit action never reads its event, so null is passed.
				MainController.this.commands.exitAction.actionPerformed(null);
			}
		});
		this.view.tabbedPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// Once the last tab is closed none is in front, and there is nothing to rename.
				JPanel frontPanel = (JPanel) MainController.this.view.tabbedPane
						.getSelectedComponent();
				if (frontPanel == null) {
					return;
				}
				IToolModel tool = MainController.this.model
						.getToolControllerFromPanel(frontPanel).getModel();
				MainController.this.model.eventOccurred(new ToolModifiedEvent(
						tool));
			}
		});
	}

	private void finalSetup() {
		// This has the same effect as choosing both menu items once at startup.
		this.commands.newHttpToolAction.actionPerformed(null);
		this.commands.newTunnelAction.actionPerformed(null);
	}

}
