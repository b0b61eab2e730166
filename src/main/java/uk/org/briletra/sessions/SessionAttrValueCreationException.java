/*
 * Thrown by a SessionAttributeValue whose element settings cannot be accepted.
 */
package uk.org.briletra.sessions;

import uk.org.briletra.exception.DAIException;

public class SessionAttrValueCreationException extends DAIException
{
    public SessionAttrValueCreationException(String message)
    {
        super(message);
    }
}
