/*
 * Lets the user pick a file and writes the target text area's text to it, overwriting any existing
 * file. Each step is logged through the model's logger.
 */
package com.brarolix.nettool.tools.httptool.controller;

import com.brarolix.nettool.tools.httptool.model.HttpToolModel;
import com.brarolix.nettool.tools.httptool.view.HttpToolView;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;

public class SaveFileCommand extends AbstractFileCommand {
		
	public SaveFileCommand(HttpToolModel model, HttpToolView gui, JTextArea textArea) {
		super("Save File...", new ImageIcon(SaveFileCommand.class.getResource("/images/save-n.gif"), "Save File..."), model, gui, textArea);
	}

	public void actionPerformed(ActionEvent e) {
		
		 JFileChooser fc = new JFileChooser(lastDirectoryLocation);

		 int returnVal = fc.showSaveDialog(view.getPanel());
		
		 // Declared outside the try so the finally block can close whatever stream was opened.
		 FileOutputStream outputStream = null;
		 if (returnVal == JFileChooser.APPROVE_OPTION) {

			 try {
				File file = fc.getSelectedFile();
				
				// Logged before the file is opened, so a failed open still shows which file was
				// attempted.
				model.getLogger().append("Attempting to save to file: "+file.getCanonicalPath());				
				outputStream = new FileOutputStream(file);
				// The text is encoded with the platform default charset.
				outputStream.write(textArea.getText().getBytes());
				outputStream.flush();

				
				model.getLogger().append("Successfully saved to file: "+file.getCanonicalPath());
				
				// The shared directory moves only after a successful write.
				lastDirectoryLocation = file.getParentFile(); 
		
			 } catch (Exception ex) {
			 	model.getLogger().append("Error while saving file: "+ex.getMessage());
			 } finally {
				 try {
					 // The stream is still null when opening failed, and then there is nothing to
					 // close.
					 if (outputStream != null) {
						 outputStream.close();
					 }
				 } catch (Exception ex) {
				 	model.getLogger().append("Error while saving file: "+ex.getMessage());
				 }
			 }

		} else {
			model.getLogger().append("Cancelled Saving File.");
		}		
	}
}
