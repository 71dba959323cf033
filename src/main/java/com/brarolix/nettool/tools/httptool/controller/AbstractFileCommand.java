/*
 * Common base for the HTTP tool's load and save actions, holding the model, the view and the
 * target text area. The starting directory for file choosers is static, so every file command
 * shares it. It begins at the working directory, or at that directory's examples subdirectory when
 * one exists. Subclasses move it to the parent of each file they use successfully.
 */
package com.brarolix.nettool.tools.httptool.controller;

import com.brarolix.nettool.tools.httptool.model.HttpToolModel;
import com.brarolix.nettool.tools.httptool.view.HttpToolView;

import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

public abstract class AbstractFileCommand extends AbstractAction {

	protected HttpToolModel model;
	
	protected HttpToolView view;
	
	protected static File lastDirectoryLocation = new File(System.getProperty("user.dir"));
	
	static {
		File examplesDirectory = new File(lastDirectoryLocation.toString() + "/examples");
		if(examplesDirectory.isDirectory()) {
			lastDirectoryLocation = examplesDirectory;
		}
	}
	
	protected JTextArea textArea;
	
	public File getLastDirectoryLocation() {
		return lastDirectoryLocation;
	}
	
	
	public AbstractFileCommand(String name, ImageIcon icon, HttpToolModel model, HttpToolView gui, JTextArea textArea) {
		super(name,icon);
		this.model = model;
		this.view = gui;
		this.textArea = textArea;
	}

}
