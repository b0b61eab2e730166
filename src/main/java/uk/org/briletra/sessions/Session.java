package uk.org.briletra.sessions;

import javax.xml.namespace.QName;

/**
 * What a session's user may read of it.
 */
public interface Session
{
    SessionID getID();

    long getTimeout();

    Object getRequestStatus();

    /**
     * @return the value of the static attribute of that name, or null.
     */
    SessionAttributeValue getAttribute(QName name);
}
