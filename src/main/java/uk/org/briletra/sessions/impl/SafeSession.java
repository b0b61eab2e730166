package uk.org.briletra.sessions.impl;

import javax.xml.namespace.QName;

import uk.org.briletra.sessions.InternalSession;
import uk.org.briletra.sessions.Session;
import uk.org.briletra.sessions.SessionAttributeValue;
import uk.org.briletra.sessions.SessionID;

/**
 * A read-only view of a session, safe to hand to its user: it cannot clean the session up.
 */
public class SafeSession implements Session
{
    private final InternalSession mSession;

    public SafeSession(InternalSession session)
    {
        mSession = session;
    }

    public SessionID getID()
    {
        return mSession.getID();
    }

    public long getTimeout()
    {
        return mSession.getTimeout();
    }

    public Object getRequestStatus()
    {
        return mSession.getRequestStatus();
    }

    public SessionAttributeValue getAttribute(QName name)
    {
        return mSession.getAttribute(name);
    }
}
