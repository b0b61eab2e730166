/*
 * A session held in memory. Its ID comes from a process-wide counter, and its timeout is fixed
 * from the settings at construction. Its attributes are copied by name from the configured
 * StaticSessionAttributes into a map that is read and cleared under the instance lock. After
 * cleanUp, getAttribute gives null for every name. The request status is a constant string that
 * cleanUp leaves unchanged.
 */
package uk.org.briletra.sessions.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.namespace.QName;

import uk.org.briletra.common.properties.Properties;
import uk.org.briletra.sessions.InternalSession;
import uk.org.briletra.sessions.SessionAttributeValue;
import uk.org.briletra.sessions.SessionID;
import uk.org.briletra.sessions.SessionSettings;

/**
 * A session held in memory, with an ID unique in this process.
 */
public class TransientInternalSession implements InternalSession
{
    private static final AtomicLong NEXT_ID = new AtomicLong();

    /**
     * incrementAndGet is atomic and starts from 1, so sessions built at the same time still get
     * distinct IDs: session-1, then session-2, and so on. The field initialiser runs before the
     * constructor body.
     */
    private final SessionID mID =
        new SessionID("session-" + NEXT_ID.incrementAndGet());
    private final long mTimeout;
    private final Map mAttributes = new HashMap();
    private final String mRequestStatus = "NoRequestRun";

    /**
     * @param resourceProps not used: the manager keeps the status property there.
     */
    public TransientInternalSession(SessionSettings settings,
                                    Set staticAttributes,
                                    Properties resourceProps)
    {
        // The value is stored as given, with no range check here, so -1 is kept as -1.
        mTimeout = settings.getTimeout();
        // With two attributes of the same QName, the one iterated later wins. The values are the
        // configured objects themselves, not copies.
        for (Object attribute : staticAttributes)
        {
            mAttributes.put(((StaticSessionAttribute)attribute).getName(),
                            ((StaticSessionAttribute)attribute).getValue());
        }
    }

    public SessionID getID()
    {
        return mID;
    }

    public long getTimeout()
    {
        return mTimeout;
    }

    public Object getRequestStatus()
    {
        return mRequestStatus;
    }

    /**
     * Synchronized like cleanUp, so a read never sees the map while it is being cleared.
     */
    public synchronized SessionAttributeValue getAttribute(QName name)
    {
        return (SessionAttributeValue)mAttributes.get(name);
    }

    public synchronized void cleanUp()
    {
        mAttributes.clear();
    }
}
