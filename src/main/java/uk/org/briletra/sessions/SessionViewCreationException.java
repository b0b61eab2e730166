/*
 * Reports a failure to build the user-facing view of a session.
 */
package uk.org.briletra.sessions;

import uk.org.briletra.exception.DAIException;

public class SessionViewCreationException extends DAIException
{
    public SessionViewCreationException(String message)
    {
        super(message);
    }
}
