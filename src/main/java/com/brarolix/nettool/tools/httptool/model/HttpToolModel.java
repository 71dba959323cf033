/*
 * Holds the state of one HTTP tool instance: the request target, the editable header list, the
 * request and response text documents shown by the send and receive panels, the transaction
 * history and the connection thread in progress. Controllers registered here are also added as
 * listeners, so they receive a ToolModifiedEvent whenever the request template or the current
 * thread is replaced. The panels attach the model's own document and header list objects, so their
 * edits land in the model directly.
 */
package com.brarolix.nettool.tools.httptool.model;

import com.brarolix.nettool.common.ILogger;
import com.brarolix.nettool.history.History;
import com.brarolix.nettool.main.model.IToolController;
import com.brarolix.nettool.main.model.IToolModel;
import com.brarolix.nettool.main.model.IToolModelListener;
import com.brarolix.nettool.main.model.ToolModifiedEvent;
import com.brarolix.nettool.tools.httptool.history.HttpHistory;

import java.util.ArrayList;

import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import nuts.command.UICommandAdapterFactory;
import nuts.event.ListenerManager;
import nuts.net.http.HttpConnectionThread;
import nuts.net.http.HttpRequestTemplate;
import nuts.net.http.header.HttpHeader;
import nuts.net.http.header.HttpHeaderListModel;

import org.jdom.Element;

public class HttpToolModel implements IToolModel {

	public HttpToolModel() {

		// Defaults to target localhost, port 8000, with path "/".
		httpRequestTemplate = new HttpRequestTemplate("localhost",8000,"/");

		history = new HttpHistory();

		headerList = new HttpHeaderListModel();

		// Every new model starts with these three headers, in this order.
		headerList.add(new HttpHeader("Content-Length","0"));
		headerList.add(new HttpHeader("Content-Type","text/xml"));
		headerList.add(new HttpHeader("Connection","close"));

		requestDocument = new PlainDocument();
		responseDocument = new PlainDocument();


		controllers = new ArrayList();
		listeners = new ListenerManager();

	}

	protected UICommandAdapterFactory commandAdapterFactory = new UICommandAdapterFactory();

	protected String name = "Not Yet Implmented - get from url history";

	protected History history;

	protected ILogger logger;

	protected HttpRequestTemplate httpRequestTemplate;

	protected HttpHeaderListModel headerList;

	protected HttpConnectionThread thread = null;

	protected Document requestDocument;

	protected Document responseDocument;

	protected ArrayList controllers;

	protected ListenerManager listeners;

	public void setLogger(ILogger logger) {
		this.logger = logger;
	}

	/**
	 * Does nothing when no connection thread has been set.
	 */
	public void terminate() {
		if (thread != null) {
			thread.stop();
		}
	}

	/**
	 * Produces a bare HttpTool element with no fields written, and unmarshall reads nothing back.
	 */
	public Element marshall() {
		return new Element("HttpTool");
	}

	public void unmarshall(Element element) {

	}

	/**
	 * Adding to both lists lets getToolControllers return the controller and lets it receive the
	 * events fired by the setters.
	 */
	public void registerToolController(IToolController controller) {
		controllers.add(controller);
		registerListener(controller);
	}

	public void registerListener(IToolModelListener listener) {
		listeners.registerListener(listener);
	}

	public IToolController[] getToolControllers() {
		return (IToolController[])controllers.toArray(new IToolController[controllers.size()]);
	}

	public UICommandAdapterFactory getUICommandAdapterFactory() {
		return commandAdapterFactory;
	}


	/**
	 * The name is derived from the request template's string form, not from the name field.
	 */
	public String getName() {

		return httpRequestTemplate.toString();

	}

	public History getHistory() {

		return history;

	}

	public ILogger getLogger() {

		return logger;

	}

	public HttpRequestTemplate getHttpRequestTemplate() {
		return httpRequestTemplate;
	}

	public void setHttpRequestTemplate(HttpRequestTemplate connection) {
		this.httpRequestTemplate = connection;
		listeners.fireEvent(new ToolModifiedEvent(this));
	}

	public HttpHeaderListModel getHeaderList() {
		return headerList;
	}

	/**
	 * Unlike the other setters this fires no event, and panels built earlier keep the list they
	 * were given.
	 */
	public void setHeaderList(HttpHeaderListModel headerList) {
		this.headerList = headerList;
	}

	public HttpConnectionThread getCurrentThread() {
		return thread;
	}

	public void setCurrentThread(HttpConnectionThread thread) {
		this.thread = thread;
		listeners.fireEvent(new ToolModifiedEvent(this));
	}

	public Document getResponseDocument() {
		return responseDocument;
	}

	public Document getRequestDocument() {
		return requestDocument;
	}

}
