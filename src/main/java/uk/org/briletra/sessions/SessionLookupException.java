/*
 * Reports a session lookup failure; absence has SessionNotFoundException of its own.
 */
package uk.org.briletra.sessions;

import uk.org.briletra.exception.DAIException;

public class SessionLookupException extends DAIException
{
    public SessionLookupException(String message)
    {
        super(message);
    }
}
