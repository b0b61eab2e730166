/*
 * Reports that the manager holds no session with the given ID, naming it.
 */
package uk.org.briletra.sessions;

import uk.org.briletra.exception.DAIException;

public class SessionNotFoundException extends DAIException
{
    public SessionNotFoundException(SessionID sid)
    {
        super("Session not found: " + sid);
    }
}
