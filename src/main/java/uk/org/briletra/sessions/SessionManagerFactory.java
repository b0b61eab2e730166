package uk.org.briletra.sessions;

import org.w3c.dom.Element;

import uk.org.briletra.common.properties.Properties;
import uk.org.briletra.dataresource.DataResourceAccessor;

/**
 * Builds a session manager; the host loads an implementation by class name.
 */
public interface SessionManagerFactory
{
    SessionManager createSessionManager(Element configuration,
                                        Properties properties,
                                        DataResourceAccessor dataResource)
        throws SessionManagerCreationException;
}
