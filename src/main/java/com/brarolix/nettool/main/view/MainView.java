/*
 * Builds the application's main frame: a menu bar with a File menu, and a tabbed pane filling the
 * content area. The menu items are public fields that carry only labels and mnemonics. Whatever
 * code owns the frame must attach their actions and add tabs to the pane.
 */
package com.brarolix.nettool.main.view;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;

public class MainView extends JFrame {
	
	public class Menus {
		
		public JMenuBar menuBar = new JMenuBar();
		
		public JMenu fileMenu = new JMenu("File");
		public JMenu HistoryMenu;
		public JMenuItem addHttpTool;
		public JMenuItem addTunnelMonitor;
		public JMenuItem closeCurrentTab;
		public JMenuItem exitProgram;
		
		
		{
			// Field initializers and these blocks run in source order, so fileMenu is already
			// built when the blocks use it.
			fileMenu.setMnemonic(KeyEvent.VK_F);
			menuBar.add(fileMenu);
		}

		
		{
			
			addHttpTool = new JMenuItem("New Http Tool", KeyEvent.VK_H);
			addTunnelMonitor = new JMenuItem("New Tunnel Monitor", KeyEvent.VK_T);
			closeCurrentTab = new JMenuItem("Close Tab", KeyEvent.VK_W);
			exitProgram = new JMenuItem("Exit", KeyEvent.VK_Q);
			
			fileMenu.add(addHttpTool);
			fileMenu.add(addTunnelMonitor);
			fileMenu.addSeparator();
			fileMenu.add(closeCurrentTab);
			fileMenu.addSeparator();
			fileMenu.add(exitProgram);
			
		}

		
	}

	
	
	
	public MainView () {
		setTitle("NetTool: 1.0.2  - visit www.vendor.example");
		
		menus = new Menus();
		setJMenuBar(menus.menuBar);
		
		tabbedPane = new JTabbedPane();
		
		getContentPane().add(tabbedPane, BorderLayout.CENTER);
		getContentPane().setSize(640,400);
		
		
		
	}
	

	
	/**
	 * Declared without initializers, so nothing overwrites the values the constructor assigns.
	 */
	public Menus menus;
	
	public JTabbedPane tabbedPane;

}
