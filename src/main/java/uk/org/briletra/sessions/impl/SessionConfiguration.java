package uk.org.briletra.sessions.impl;

import java.util.Set;

import uk.org.briletra.common.properties.Properties;
import uk.org.briletra.dataresource.DataResourceAccessor;
import uk.org.briletra.sessions.SessionEventDispatcher;

/**
 * What a session manager is configured with.
 */
public interface SessionConfiguration
{
    long getDefaultTimeout();

    /**
     * @return the largest timeout that may be requested, -1 meaning no limit.
     */
    long getMaxTimeout();

    /**
     * @return the StaticSessionAttributes that every session is given.
     */
    Set getStaticSessionAttributes();

    Properties getResourceProperties();

    SessionEventDispatcher getDispatcher();

    DataResourceAccessor getDataResourceAccessor();
}
