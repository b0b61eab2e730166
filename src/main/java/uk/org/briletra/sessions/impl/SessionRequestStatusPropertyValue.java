package uk.org.briletra.sessions.impl;

import uk.org.briletra.common.properties.PropertyValueCallback;
import uk.org.briletra.sessions.InternalSession;

/**
 * Gives a session's request status property the session's current request status.
 */
public class SessionRequestStatusPropertyValue implements PropertyValueCallback
{
    private final InternalSession mSession;

    public SessionRequestStatusPropertyValue(InternalSession session)
    {
        mSession = session;
    }

    public Object getValue()
    {
        return mSession.getRequestStatus();
    }
}
