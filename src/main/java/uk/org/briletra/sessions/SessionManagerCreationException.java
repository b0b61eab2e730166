/*
 * Wraps whatever stopped a factory from building its manager, such as
 * SessionAttrCreationException, keeping the cause.
 */
package uk.org.briletra.sessions;

import uk.org.briletra.exception.DAIException;

public class SessionManagerCreationException extends DAIException
{
    public SessionManagerCreationException(DAIException cause)
    {
        super("Could not create session manager: " + cause.getMessage(), cause);
    }
}
