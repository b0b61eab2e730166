/*
 * Wraps the failure to build one configured session attribute, putting the attribute's name before
 * the cause's message.
 */
package uk.org.briletra.sessions;

import javax.xml.namespace.QName;

import uk.org.briletra.exception.DAIException;

public class SessionAttrCreationException extends DAIException
{
    public SessionAttrCreationException(QName name, DAIException cause)
    {
        super("Could not create session attribute " + name + ": " + cause.getMessage(),
            cause);
    }
}
