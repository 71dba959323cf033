/*
 * Builds the main model, view and controller, then works the File menu and the tabs through the
 * view's own controls. The tests check that two tools are open at start, that new tools open in
 * front, and that closing a tab removes its tool and stops it, down to the last tab. They also
 * check that the close item and the tab titles follow the selected tool's name. frontTool maps the
 * selected tab's panel back to its tool through the model, so tests can check which kind of tool
 * is in front.
 */
package com.brarolix.nettool.main.controller;

import com.brarolix.nettool.GuiTestSupport;
import com.brarolix.nettool.common.ui.UIManagerProperties;
import com.brarolix.nettool.main.model.IToolModel;
import com.brarolix.nettool.main.model.MainModel;
import com.brarolix.nettool.main.view.MainView;
import com.brarolix.nettool.tools.httptool.model.HttpToolModel;
import com.brarolix.nettool.tools.httptool.view.HttpToolView;
import com.brarolix.nettool.tools.tunnel.model.TunnelModel;
import com.brarolix.nettool.tools.tunnel.view.TunnelView;

import java.awt.Color;
import java.net.ServerSocket;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Drives the File menu of the main window, joined as NetToolApp.main joins it.
 */
public class MainControllerTest extends GuiTestSupport {
	protected MainModel model;
	protected MainView view;

	protected void setUp() {
		// The look-and-feel values set here are checked by the first test, for example
		// Panel.background as 238, 238, 238.
		UIManagerProperties.init();
		model = new MainModel();
		view = new MainView();
		new MainController( model, view );
	}

	protected void tearDown() {
		view.dispose();
	}

	protected IToolModel frontTool() {
		// The model finds a tool controller by its panel, so the selected tab component is cast to
		// JPanel before the lookup.
		return model.getToolControllerFromPanel( (JPanel) view.tabbedPane.getSelectedComponent() ).getModel();
	}

	protected String closeItemText() {
		return view.menus.closeCurrentTab.getText();
	}

	public void testStartOpensAnHttpToolThenATunnelMonitorInFront() {
		assertEquals( new Color( 238, 238, 238 ), UIManager.getColor( "Panel.background" ) );
		assertEquals( 2, view.tabbedPane.getTabCount() );
		assertEquals( "http://localhost:8000/", view.tabbedPane.getTitleAt( 0 ) );
		assertEquals( "Tunnel from: 7000 -> localhost:8000", view.tabbedPane.getTitleAt( 1 ) );
		// Index 1 is the tunnel monitor, the second tool opened, so the last tool opened is the
		// one in front.
		assertEquals( 1, view.tabbedPane.getSelectedIndex() );
		assertTrue( frontTool() instanceof TunnelModel );
		assertEquals( "Close \"Tunnel from: 7000 -> localhost:8000\"", closeItemText() );
	}

	public void testNewToolsOpenInFront() {
		view.menus.addHttpTool.doClick();
		assertEquals( 3, view.tabbedPane.getTabCount() );
		assertEquals( 2, view.tabbedPane.getSelectedIndex() );
		assertTrue( frontTool() instanceof HttpToolModel );

		view.menus.addTunnelMonitor.doClick();
		assertEquals( 4, view.tabbedPane.getTabCount() );
		assertEquals( 3, view.tabbedPane.getSelectedIndex() );
		assertTrue( frontTool() instanceof TunnelModel );
	}

	public void testCloseTabRemovesAndStopsTheToolUpToTheLastTab() throws Exception {
		TunnelModel tunnel = (TunnelModel) frontTool();
		TunnelView tunnelView = (TunnelView) tunnel.getToolControllers()[0].getView();
		int port = freePort();
		tunnelView.controlPanel.listenOnPortField.setText( Integer.toString( port ) );
		tunnelView.controlPanel.connectButton.doClick();
		// The tunnel binds on another thread, so the test polls the status bar instead of checking
		// at once.
		waitFor( "the tunnel to listen", () -> tunnelView.statusBar.toString().contains( "Listening" ) );

		view.menus.closeCurrentTab.doClick();
		assertEquals( 1, view.tabbedPane.getTabCount() );
		// Once its tab is closed, the model no longer maps the tunnel's panel to a controller.
		assertNull( model.getToolControllerFromPanel( tunnelView ) );
		waitFor( "the tunnel to stop", () -> tunnelView.statusBar.toString().endsWith( "Stopped Listening" ) );
		// This bind would throw if the closed tunnel still held the port, so it proves that
		// closing the tab stopped the listener.
		new ServerSocket( port ).close();
		assertEquals( "Close \"http://localhost:8000/\"", closeItemText() );

		view.menus.addTunnelMonitor.doClick();
		// Going back to tab 0 makes the close item name the HTTP tool rather than the tunnel just
		// added.
		view.tabbedPane.setSelectedIndex( 0 );
		assertEquals( "Close \"http://localhost:8000/\"", closeItemText() );

		// Two closes empty the window: one for the HTTP tool and one for the tunnel monitor added
		// above.
		view.menus.closeCurrentTab.doClick();
		view.menus.closeCurrentTab.doClick();
		assertEquals( 0, view.tabbedPane.getTabCount() );
		// With no tab left, the item falls back to a plain "Close" and is disabled.
		assertEquals( "Close", closeItemText() );
		assertFalse( view.menus.closeCurrentTab.isEnabled() );
	}

	public void testToolIsRetitledWhenItsNameChanges() throws Exception {
		view.tabbedPane.setSelectedIndex( 0 );
		HttpToolView httpView = (HttpToolView) model.getToolControllerFromPanel( (JPanel) view.tabbedPane.getSelectedComponent() ).getView();
		// Nothing listens on this port, so the send ends with a refused connection, and no server
		// is needed.
		String url = "127.0.0.1:" + freePort() + "/other";
		httpView.sendPanel.urlComboBox.setSelectedItem( url );
		httpView.sendPanel.sendButton.doClick();
		assertEquals( "http://" + url, view.tabbedPane.getTitleAt( 0 ) );
		assertEquals( "Close \"http://" + url + "\"", closeItemText() );
		// Waiting until the button reads Send again lets the send thread end before tearDown
		// disposes the view.
		waitFor( "the send to end", () -> "Send".equals( httpView.sendPanel.sendButton.getText() ) );
	}
}
