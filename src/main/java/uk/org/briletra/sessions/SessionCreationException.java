/*
 * Wraps why a session could not be made, such as MaxRequestTimeoutException, repeating its
 * message.
 */
package uk.org.briletra.sessions;

import uk.org.briletra.exception.DAIException;

public class SessionCreationException extends DAIException
{
    public SessionCreationException(DAIException cause)
    {
        super("Could not create session: " + cause.getMessage(), cause);
    }
}
