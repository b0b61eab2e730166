/*
 * Holds a TransientSessionManager's settings exactly as passed in, with no checks: the default and
 * maximum timeouts, the static attribute set, the shared resource Properties and the data resource
 * accessor. The accessor may be null, as it is in the example and the tests. Each instance creates
 * its own SessionEventDispatcher, so listeners added through getDispatcher are not shared with any
 * other configuration.
 */
package uk.org.briletra.sessions.impl;

import java.util.Set;

import uk.org.briletra.common.properties.Properties;
import uk.org.briletra.dataresource.DataResourceAccessor;
import uk.org.briletra.sessions.SessionEventDispatcher;

/**
 * The configuration of a TransientSessionManager, with its own event dispatcher.
 */
public class TransientSessionConfiguration implements SessionConfiguration
{
    private final long mDefaultTimeout;
    private final long mMaxTimeout;
    private final Set mAttributes;
    private final Properties mResourceProperties;
    private final DataResourceAccessor mAccessor;
    /**
     * Created along with the configuration and never replaced, so listeners added earlier stay
     * registered.
     */
    private final SessionEventDispatcher mDispatcher = new SessionEventDispatcher();

    public TransientSessionConfiguration(long defaultTimeout,
                                         long maxTimeout,
                                         Set attributes,
                                         Properties resourceProperties,
                                         DataResourceAccessor accessor)
    {
        mDefaultTimeout = defaultTimeout;
        mMaxTimeout = maxTimeout;
        // The set is held by reference, so later changes the caller makes to it show through
        // getStaticSessionAttributes.
        mAttributes = attributes;
        // This is the same Properties object the host passed to the factory; the tests read
        // session status properties back from it.
        mResourceProperties = resourceProperties;
        mAccessor = accessor;
    }

    public long getDefaultTimeout()
    {
        return mDefaultTimeout;
    }

    public long getMaxTimeout()
    {
        return mMaxTimeout;
    }

    public Set getStaticSessionAttributes()
    {
        return mAttributes;
    }

    public Properties getResourceProperties()
    {
        return mResourceProperties;
    }

    public SessionEventDispatcher getDispatcher()
    {
        return mDispatcher;
    }

    public DataResourceAccessor getDataResourceAccessor()
    {
        return mAccessor;
    }
}
