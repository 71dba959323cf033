/*
 * Holds the state of one tunnel tool: its parameters, a history of completed sessions, the current
 * session, the listening thread and two text documents, source and endpoint. The model listens to
 * each session handed to setLatestTunnelSession; when a session completes, its data is added to
 * the history and, if it is still the current one, a TunnelModelUpdatedEvent goes out. Changes of
 * session or thread fire ToolModifiedEvent to registered listeners, which include every registered
 * controller.
 */
package com.brarolix.nettool.tools.tunnel.model;

import com.brarolix.nettool.common.ILogger;
import com.brarolix.nettool.common.StdOutLogger;
import com.brarolix.nettool.history.History;
import com.brarolix.nettool.main.model.IToolController;
import com.brarolix.nettool.main.model.IToolModel;
import com.brarolix.nettool.main.model.IToolModelListener;
import com.brarolix.nettool.main.model.ToolModifiedEvent;
import com.brarolix.nettool.tools.tunnel.history.HistoricTunnelTransaction;
import com.brarolix.nettool.tools.tunnel.history.TunnelHistory;
import com.brarolix.nettool.tools.tunnel.session.TunnelSession;
import com.brarolix.nettool.tools.tunnel.session.TunnelSessionCompletedEvent;
import com.brarolix.nettool.tools.tunnel.session.TunnelSessionListener;
import com.brarolix.nettool.tools.tunnel.socketlistener.ListeningThread;

import java.util.ArrayList;

import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import nuts.event.GenericEvent;
import nuts.event.ListenerManager;

import org.jdom.Element;

public class TunnelModel implements IToolModel, TunnelSessionListener
{

    protected TunnelParameters tunnelParams;
    protected History history;
    protected TunnelSession currentTunnelSession;
    protected ILogger logger;
    protected ListenerManager listeners;
    protected Document sourceDocument, endpointDocument;

    protected ListeningThread tunnelThread;

    protected ArrayList controllers;
    protected ArrayList filters;
    public static final int BUFFER_SIZE = 1024;

    public TunnelModel()

    {
        // Default tunnel accepts on port 7000 and relays to localhost:8000, so getName yields
        // "Tunnel from: 7000 -> localhost:8000".
        this(new TunnelParameters(7000, "localhost", 8000));
    }

    public TunnelModel(TunnelParameters tunnelParams)
    {

        this.tunnelParams = tunnelParams;
        this.history = new TunnelHistory();
        this.logger = new StdOutLogger();
        this.listeners = new ListenerManager();
        this.controllers = new ArrayList();
        this.filters = new ArrayList();
        this.sourceDocument = new PlainDocument();
        this.endpointDocument = new PlainDocument();
    }

    /* (non-Javadoc)
     * @see com.brarolix.nettool.main.model.IToolModel#getName()
     */
    public String getName()
    {

        return new StringBuffer("Tunnel from: ").append(tunnelParams.toString()).toString();
    }

    /* (non-Javadoc)
     * @see com.brarolix.nettool.main.model.IToolModel#registerToolController(com.brarolix.nettool.main.model.IToolController)
     */
    public void registerToolController(IToolController c)
    {

        this.controllers.add(c);
        // Controllers are also model listeners, so each one receives the ToolModifiedEvent and
        // TunnelModelUpdatedEvent fired by this model.
        registerListener(c);
    }

    /* (non-Javadoc)
     * @see com.brarolix.nettool.main.model.IToolModel#getToolControllers()
     */
    public IToolController[] getToolControllers()
    {

        // Returns a new array on each call, sized to the current controller count.
        return (IToolController[])controllers.toArray(new IToolController[controllers.size()]);
    }

    /* (non-Javadoc)
     * @see com.brarolix.nettool.main.model.IToolModel#terminate()
     */
    public void terminate()
    {

        if (tunnelThread != null)
        {
            // Nulling the field lets a later newTunnelThread start from scratch and makes a second
            // terminate call do nothing.
            tunnelThread.stopListening();
            tunnelThread = null;
        }
    }

    /**
     * @return Returns the logger.
     */
    public ILogger getLogger()
    {

        return logger;
    }

    public void setLatestTunnelSession(TunnelSession session)
    {

        // Fresh documents are created for each session, so anything holding the previous ones must
        // fetch them again after the ToolModifiedEvent.
        sourceDocument = new PlainDocument();
        endpointDocument = new PlainDocument();
        // Registering lets eventOccurred record this session in the history when it completes,
        // even after a newer session replaces it.
        session.registerListener(this);
        currentTunnelSession = session;
        listeners.fireEvent(new ToolModifiedEvent(this));
    }

    public ListeningThread newTunnelThread()
    {

        // The thread is given this model and stored before listeners hear of it; this method does
        // not call start on it.
        ListeningThread tunnelThread = new ListeningThread(this);
        setTunnelThread(tunnelThread);
        listeners.fireEvent(new ToolModifiedEvent(this));

        return this.tunnelThread;
    }

    /* (non-Javadoc)
     * @see com.brarolix.nettool.main.model.IToolModel#getHistory()
     */
    public History getHistory()
    {

        return history;
    }

    /**
     * @return Returns the tunnelParams.
     */
    public TunnelParameters getTunnelParameters()
    {

        return tunnelParams;
    }

    /**
     * @param tunnelParams The tunnelParams to set.
     */
    public void setTunnelParameters(TunnelParameters tunnelParams)
    {

        // No event is fired, yet getName and toString reflect the new parameters at once.
        this.tunnelParams = tunnelParams;
    }

    /**
     * @param logRing
     */
    public void setLogger(ILogger logRing)
    {

        this.logger = logRing;
    }

    public String toString()
    {

        return tunnelParams.toString();
    }

    /* (non-Javadoc)
     * @see nuts.event.GenericListener#eventOccurred(nuts.event.GenericEvent)
     */
    public void eventOccurred(GenericEvent e)
    {

        if (e instanceof TunnelSessionCompletedEvent)
        {
            TunnelSessionCompletedEvent tce = (TunnelSessionCompletedEvent)e;
            // Every completed session registered with this model is recorded, whether or not it is
            // the current one.
            this.history.addItem(new HistoricTunnelTransaction(tce));
            // Only the current session triggers an update, so views are not refreshed by sessions
            // that have been replaced.
            if (tce.getSession() == currentTunnelSession)
            {
                listeners.fireEvent(new TunnelModelUpdatedEvent());
            }
        }

    }

    /* (non-Javadoc)
     * @see com.brarolix.nettool.main.model.IToolModel#registerListener(com.brarolix.nettool.main.model.IToolModelListener)
     */
    public void registerListener(IToolModelListener l)
    {

        listeners.registerListener(l);
    }

    /**
     * @return Returns the endpointDocument.
     */
    public Document getEndpointDocument()
    {

        return endpointDocument;
    }

    /**
     * @return Returns the sourceDocument.
     */
    public Document getSourceDocument()
    {

        return sourceDocument;
    }

    /* (non-Javadoc)
     * @see com.brarolix.nettool.main.model.IToolModel#marshall()
     */
    public Element marshall()
    {

        return new Element("Tunnel");
    }

    /* (non-Javadoc)
     * @see com.brarolix.nettool.main.model.IToolModel#unmarshall(org.jdom.Element)
     */
    public void unmarshall(Element tool)
    {

    }

    /**
     * @return Returns the tunnelThread.
     */
    public ListeningThread getTunnelThread()
    {

        return tunnelThread;
    }

    /**
     * @param tunnelThread The tunnelThread to set.
     */
    public void setTunnelThread(ListeningThread tunnelThread)
    {

        this.tunnelThread = tunnelThread;
    }

}
