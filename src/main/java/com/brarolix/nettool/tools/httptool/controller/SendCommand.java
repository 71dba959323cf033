/*
 * Starts an HTTP request from the send panel. It builds a request template from the entered URL
 * and the model's header list, then creates a connection thread for the selected method and
 * request text. The response goes into the model's response document, and the outcome arrives
 * later as an event on the controller.
 */
package com.brarolix.nettool.tools.httptool.controller;

import com.brarolix.nettool.tools.httptool.model.HttpToolModel;
import com.brarolix.nettool.tools.httptool.view.HttpToolView;

import java.awt.event.ActionEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.AbstractAction;

import nuts.net.http.Http;
import nuts.net.http.HttpConnectionThread;
import nuts.net.http.HttpRequestTemplate;

public class SendCommand extends AbstractAction {
	
	protected HttpToolModel model;
	protected HttpToolView view;
	protected HttpToolController controller;
	
	public SendCommand(HttpToolController controller) {
		super("Send",null);
		this.controller = controller;
		this.model = (HttpToolModel)controller.getModel();
		this.view = (HttpToolView)controller.getView();
	}

	public void actionPerformed(ActionEvent e) {
		try {
			String url = view.sendPanel.getTargetURL();
			view.receivePanel.getTextArea().setText("");
			model.getLogger().append("Attempting network connection to: "+url);

			HttpRequestTemplate template = new HttpRequestTemplate(new URL(url));
			
			model.setHttpRequestTemplate(template);
			template.setHeaders(model.getHeaderList());
			
			HttpConnectionThread thread = template.create(
					(Http.Method)view.sendPanel.methodComboBox.getSelectedItem(),
					view.sendPanel.textArea.getText(),
					model.getResponseDocument()
			);

			model.setCurrentThread(thread);
			// The listener and the sending state are set before start, so a fast completion event
			// is always heard and its normal state is not overwritten by the sending state.
			thread.registerListener(controller);
			controller.sendingState.activate();
			thread.start();
			
			
			
		} catch (MalformedURLException murle) {
			model.getLogger().append(murle);
		} catch (Exception ex) {
			model.getLogger().append(ex);
		}
		
		
	}
}
