package com.brarolix.nettool.main.controller;

import com.brarolix.nettool.main.model.IToolController;
import com.brarolix.nettool.main.model.IToolModel;
import com.brarolix.nettool.main.model.MainModel;
import com.brarolix.nettool.main.model.MainModelListener;
import com.brarolix.nettool.main.model.ToolAddedEvent;
import com.brarolix.nettool.main.model.ToolEvent;
import com.brarolix.nettool.main.model.ToolModifiedEvent;
import com.brarolix.nettool.main.model.ToolRemovedEvent;
import com.brarolix.nettool.main.view.MainView;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JPanel;

import nuts.event.GenericEvent;

/**
 * Closes the tab in front, and keeps its menu name as Close "tool name" in step with the front
 * tab.
 */
public class CloseTabAction extends AbstractAction implements
		MainModelListener {
	MainView view;
	MainController controller;
	MainModel model;

	public CloseTabAction(MainController controller) {
		super("Close Tab", null);
		this.controller = controller;
		this.view = controller.getView();
		this.model = controller.getModel();
		this.model.registerListener(this);
	}

	public void actionPerformed(ActionEvent e) {
		// Get the actual panel being displayed.
		JPanel panel = (JPanel) this.view.tabbedPane.getSelectedComponent();
		if (panel != null) {
			// Use that actual panel to get the controller that
			// created it. Then remove the tab.
			IToolController tool = this.model.getToolControllerFromPanel(panel);
			this.view.tabbedPane.remove(panel);
			// A panel without a registered controller makes tool null, and this call then throws.
			this.model.removeTool(tool.getModel());
		}
	}
	
	private void updateActionName(JPanel panel) {
		// Use that actual panel to get the controller that
		// created it. Then update the action name.
		IToolController tool = this.model.getToolControllerFromPanel(panel);
		// Same format as the label set for added and modified tools.
		this.putValue("Name", new StringBuffer("Close \"").append(tool.getModel().getName()).append("\"").toString());
	}

	public void eventOccurred(GenericEvent e) {
		if (e instanceof ToolEvent) {
			IToolModel m = ((ToolEvent) e).getTool();
			// Get the actual panel being displayed.
			JPanel frontPanel = (JPanel) this.view.tabbedPane
					.getSelectedComponent();
			/*
			 * Find the IToolController whose panel matches the one we got back
			 * from the tabbedPane. If the tool associated with that panel is
			 * the same as the tool in the event, then this is the one we need
			 * to be notified of modifications to.
			 */
			if ((e instanceof ToolModifiedEvent)
					|| (e instanceof ToolAddedEvent)) {
				/*
				 * If the tool model in the event matches the one displayed,
				 * then update the text of the menu item to indicate the new
				 * name.
				 */
					// Make sure the option is enabled.
					if (!this.isEnabled()) {
						// Enabled again because a ToolRemovedEvent that left no tabs may have
						// disabled the action.
						this.setEnabled(true);
					}
					IToolController[] toolControllers = m.getToolControllers();
				for (int x = 0; x < toolControllers.length; x++) {
						// Only renamed when one of this tool's panels is the tab in front.
						if (toolControllers[x].getView().getPanel() == frontPanel) {
							this.putValue("Name", new StringBuffer("Close \"").append(m.getName()).append("\"").toString());
						}
					}
				} else if (e instanceof ToolRemovedEvent) {
						// Read again after removal, so the tab now in front is used.
						frontPanel = (JPanel) this.view.tabbedPane
								.getSelectedComponent();
				/*
				 * If no tab is left, disable the action. Otherwise name
				 * the action after the tab now in front.
				 */
					if (frontPanel == null) {
					this.putValue("Name", "Close");
					this.setEnabled(false);
					} else {
						this.updateActionName(frontPanel);
					}
				}
		}

	}
}
