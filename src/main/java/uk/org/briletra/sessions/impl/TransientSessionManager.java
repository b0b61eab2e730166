/*
 * Keeps sessions in memory in a synchronized map keyed by session ID, driven by a
 * SessionConfiguration that supplies timeouts, static attributes, resource properties and an event
 * dispatcher. Both newSession overloads build a TransientInternalSession and hand it to
 * addSession, which stores it, registers a request-status resource property for it and dispatches
 * a session-created event. lookupSession and createSessionView read from the map, and
 * terminateSession undoes addSession: it dispatches the terminated event, removes the entry,
 * cleans the session up and removes the status property. Creation, lookup and termination lock the
 * manager, while hasSession relies only on the map's own lock.
 */
package uk.org.briletra.sessions.impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import uk.org.briletra.common.msgs.DAILogger;
import uk.org.briletra.common.msgs.MessageID;
import uk.org.briletra.common.properties.CallbackSelfNotifyingProperty;
import uk.org.briletra.common.properties.Property;
import uk.org.briletra.engine.MaxRequestTimeoutException;
import uk.org.briletra.service.resource.ResourceEvent;
import uk.org.briletra.sessions.InternalSession;
import uk.org.briletra.sessions.Session;
import uk.org.briletra.sessions.SessionCreationException;
import uk.org.briletra.sessions.SessionID;
import uk.org.briletra.sessions.SessionLookupException;
import uk.org.briletra.sessions.SessionManager;
import uk.org.briletra.sessions.SessionNames;
import uk.org.briletra.sessions.SessionNotFoundException;
import uk.org.briletra.sessions.SessionSettings;
import uk.org.briletra.sessions.SessionTerminationException;
import uk.org.briletra.sessions.SessionViewCreationException;

public class TransientSessionManager implements SessionManager {

    private static final String COPYRIGHT_NOTICE =
        "(c) Example Institute 2002 - 2005.";

    private static final DAILogger LOG = DAILogger
        .getLogger(TransientSessionManager.class);

    /**
     * Maps SessionID to InternalSession; the synchronized wrapper guards hasSession, which does
     * not take the manager's lock.
     */
    private final Map mSessions = Collections.synchronizedMap(new HashMap());

    private final SessionConfiguration mConfig;

    /**
     * A null configuration is rejected here, so every other method uses mConfig without checking
     * it.
     */
    public TransientSessionManager(SessionConfiguration config)
    {
        if (config == null)
        {
            throw
                new IllegalArgumentException("config must not be null");
        }
        mConfig = config;
    }

    public boolean hasSession(SessionID sid)
    {
        if (sid == null)
        {
            throw
                new IllegalArgumentException("sid must not be null");
        }
        return mSessions.containsKey(sid);
    }

    /**
     * Uses the configured default timeout directly; unlike the overload that takes settings, no
     * check against the maximum is made here.
     */
    public synchronized InternalSession newSession(
    ) throws SessionCreationException
    {
        SessionSettings settings = new SessionSettings(
            mConfig.getDefaultTimeout());

        InternalSession session = 
            new TransientInternalSession(
                settings, 
                mConfig.getStaticSessionAttributes(),
                mConfig.getResourceProperties());
        
        addSession(session);
        return session;
    }

    public synchronized InternalSession newSession(SessionSettings settings)
        throws SessionCreationException
    {
        if (settings == null)
        {
            throw
                new IllegalArgumentException("settings must not be null");
        }
        // A maximum of -1 means no limit. A timeout equal to the maximum is allowed: with a
        // maximum of 600, a request for 600 passes and 601 or no limit (-1) is rejected.
        if ((mConfig.getMaxTimeout() != -1) 
            && (settings.getTimeout() == -1 
                || settings.getTimeout() > mConfig.getMaxTimeout()))
        {
            // The exception carries both the requested and the maximum timeout and becomes the
            // cause of the creation failure.
            MaxRequestTimeoutException e = new MaxRequestTimeoutException(
                settings.getTimeout(), mConfig.getMaxTimeout());
            throw new SessionCreationException(e);
        }

        InternalSession session = 
            new TransientInternalSession(
                settings, 
                mConfig.getStaticSessionAttributes(),
                mConfig.getResourceProperties());
        
        addSession(session);
        return session;
    }

    /**
     * All writes to the map happen in synchronized methods, so under this lock the entry found by
     * hasSession is still present for the get that follows.
     */
    public synchronized InternalSession lookupSession(SessionID sid)
        throws SessionNotFoundException, SessionLookupException
    {
        // Logging comes before the null check, so a null ID is logged as null before the exception
        // is thrown.
        if (LOG.isDebugEnabled())
        {
            LOG.debug("Looking up session: " + sid);
        }
        if (sid == null)
        {
            throw
                new IllegalArgumentException("sid must not be null");
        }
        
        if (!hasSession(sid))
        {
            throw new SessionNotFoundException(sid);
        }

        return (InternalSession)mSessions.get(sid);
    }

    public Session createSessionView(SessionID sid)
        throws SessionNotFoundException,
               SessionLookupException,
               SessionViewCreationException
    {
        if (sid == null)
        {
            throw new IllegalArgumentException("sid must not be null");
        }

        // lookupSession takes the manager lock and throws for an unknown ID, so a view is only
        // built over a registered session.
        return new SafeSession(lookupSession(sid));
    }

    public synchronized void terminateSession(SessionID sid)
        throws SessionNotFoundException,
               SessionLookupException,
               SessionTerminationException
    {
        // An unknown or already terminated ID fails here with SessionNotFoundException, before any
        // event is dispatched or anything is removed.
        InternalSession session = lookupSession(sid);

        // Log session termination and dispatch sessionTerminated event.
        if (LOG.isDebugEnabled())
        {
            LOG.debug("Terminating session: " + sid);
            LOG.debug("Dispatching \"session terminated\" event.");
        }
        // The terminated event is dispatched while the session is still in the map and its status
        // property still exists.
        ResourceEvent event = new ResourceEvent(this, session);
        mConfig.getDispatcher().sessionTerminated(event);

        // Remove session from map of sessions and do any clean up required.
        mSessions.remove(session.getID());
        // Clean-up runs only after the map entry is gone, so a later lookup cannot return a
        // cleaned-up session.
        session.cleanUp();

        // Log that we are removing resource property for request status.
        if (LOG.isDebugEnabled())
        {
            LOG.debug(
                "Removing session request status resource property");
        }
        
        // Remove property for request status 
        QName propertyName = 
            SessionNames.createStatusResourcePropertyName(session.getID());
        // The name is built from the session ID in the same way as in addSession, so this removes
        // the property registered there.
        mConfig.getResourceProperties().remove(propertyName);

        // Log session removal.
        if (LOG.isInfoEnabled())
        {
            LOG.info(MessageID.MSG_SESSION_TERMINATED,
                     new Object[] {session.getID()}
                );
        }
    }

    /**
     * Runs inside the lock of whichever newSession called it; the session is stored and its status
     * property added before the created event, so listeners can see both.
     */
    private void addSession(InternalSession session)
    {
        // Log session addition.
        if (LOG.isDebugEnabled())
        {
            LOG.debug("Adding new session to session map: " 
                + session.getID());
        }
    
        // Add session to session manager map.
        mSessions.put(session.getID(), session);
        
        // Log that we are adding property for request status.
        if (LOG.isDebugEnabled())
        {
            LOG.debug("Creating new session request status resource property");
        }
        
        // Add property for request status 
        QName propertyName =
            SessionNames.createStatusResourcePropertyName(session.getID());
        // The property starts with the session's request status at creation and is given a
        // SessionRequestStatusPropertyValue wrapping the session as its callback.
        Property statusProperty = new CallbackSelfNotifyingProperty(
            propertyName, session.getRequestStatus(), 
            new SessionRequestStatusPropertyValue(session)); 
        mConfig.getResourceProperties().put(statusProperty);

        // Log session creation.
        if (LOG.isInfoEnabled())
        {
            LOG.info(MessageID.MSG_SESSION_CREATED,
                     new Object[] {session.getID()});
        }

        // Log event dispatch and dispatch sessionCreated event.
        if (LOG.isDebugEnabled())
        {
            LOG.debug("Dispatching \"session created\" event.");
        }
        ResourceEvent event = new ResourceEvent(this, session);
        mConfig.getDispatcher().sessionCreated(event);
        
        if (LOG.isDebugEnabled())
        {
            LOG.debug("New session has been added to map: " 
                + session.getID());
        }
    }

    /**
     * @return The session configuration.
     */
    public SessionConfiguration getSessionConfiguration()
    {
        return mConfig;
    }
}
