/*
 * Builds the name under which a session's request status property is stored.
 */
package uk.org.briletra.sessions;

import javax.xml.namespace.QName;

/**
 * Names used for sessions' resource properties.
 */
public class SessionNames
{
    public static final String NAMESPACE = "http://briletra.org.uk/namespaces/sessions";

    public static QName createStatusResourcePropertyName(SessionID sid)
    {
        // Example: the ID session-3 gives the local part requestStatus-session-3 in NAMESPACE.
        return new QName(NAMESPACE, "requestStatus-" + sid);
    }
}
