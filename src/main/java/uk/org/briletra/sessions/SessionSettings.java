package uk.org.briletra.sessions;

/**
 * The settings a session is created with: its timeout, -1 meaning none.
 */
public class SessionSettings
{
    private final long mTimeout;

    public SessionSettings(long timeout)
    {
        mTimeout = timeout;
    }

    public long getTimeout()
    {
        return mTimeout;
    }
}
