/*
 * Reports a failure while terminating a session, carrying a plain message.
 */
package uk.org.briletra.sessions;

import uk.org.briletra.exception.DAIException;

public class SessionTerminationException extends DAIException
{
    public SessionTerminationException(String message)
    {
        super(message);
    }
}
