/*
 * Lets the user pick a file and loads the whole file as text into the target text area, logging
 * the outcome through the model's logger.
 */
package com.brarolix.nettool.tools.httptool.controller;

import com.brarolix.nettool.tools.httptool.model.HttpToolModel;
import com.brarolix.nettool.tools.httptool.view.HttpToolView;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;

import nuts.IOUtils;

public class LoadFileCommand extends AbstractFileCommand {

	public LoadFileCommand(HttpToolModel model, HttpToolView gui, JTextArea textArea) {
		super("Load File...", new ImageIcon(LoadFileCommand.class.getResource("/images/open-n.gif"), "Load File..."), model, gui, textArea);
	}

	public void actionPerformed(ActionEvent e) {
		
		 JFileChooser fc = new JFileChooser(lastDirectoryLocation);

		 // Blocks until the user approves or cancels; the chooser opens in the shared last
		 // directory.
		 int returnVal = fc.showOpenDialog(view.getPanel());
		
		 if (returnVal == JFileChooser.APPROVE_OPTION) {

			 try {
				File file = fc.getSelectedFile();
				FileInputStream input  = new FileInputStream(file);
				String fileText = IOUtils.readFromStream(input);
				textArea.setText(fileText);
				// The byte count is taken from the loaded text re-encoded with the platform
				// default charset.
				model.getLogger().append("Loaded "+fileText.getBytes().length+" bytes from: "+file.getCanonicalPath());
				// Only a successful load moves the shared directory.
				lastDirectoryLocation = file.getParentFile(); 
		
			 } catch (Exception ex) {
			 	// On any failure the text area is cleared, so leftover text is not mistaken for
			 	// the file's contents.
			 	textArea.setText("");
				model.getLogger().append("Error loading file: "+ex.getMessage());
			 } 

		} else {
			model.getLogger().append("Load File Cancelled.");
		}		
	}
}
