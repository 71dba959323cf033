/*
 * Starts the application: prints the working directory used as home, then builds the model, view
 * and controller.
 */
package com.brarolix.nettool;

import com.brarolix.nettool.common.ui.UIManagerProperties;
import com.brarolix.nettool.main.controller.MainController;
import com.brarolix.nettool.main.model.MainModel;
import com.brarolix.nettool.main.view.MainView;

public class NetToolApp {
	public static final String NETTOOL_HOME = System.getProperty("user.dir");

	/**
	 * Application entry point.
	 */
	public static void main(String[] args) {
		System.out.println("NETTOOL_HOME: " + NETTOOL_HOME);
		
		// Runs first so that UIManager values from the properties file are in place before any
		// Swing component is created.
		UIManagerProperties.init();
		MainModel model = new MainModel();
		MainView view = new MainView();
		new MainController( model, view );
	}
}
