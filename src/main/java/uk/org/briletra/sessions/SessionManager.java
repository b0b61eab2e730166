/*
 * Declares a session's life: it is made with default or given settings, found by ID, shown through
 * a view, and terminated.
 */
package uk.org.briletra.sessions;

/**
 * Creates, finds and terminates sessions.
 */
public interface SessionManager
{
    boolean hasSession(SessionID sid);

    InternalSession newSession() throws SessionCreationException;

    InternalSession newSession(SessionSettings settings)
        throws SessionCreationException;

    InternalSession lookupSession(SessionID sid)
        throws SessionNotFoundException, SessionLookupException;

    /**
     * The return type is Session, not InternalSession, so callers are not handed cleanUp.
     */
    Session createSessionView(SessionID sid)
        throws SessionNotFoundException,
               SessionLookupException,
               SessionViewCreationException;

    void terminateSession(SessionID sid)
        throws SessionNotFoundException,
               SessionLookupException,
               SessionTerminationException;
}
