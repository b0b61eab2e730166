package uk.org.briletra.sessions;

/**
 * A session as the session manager holds it.
 */
public interface InternalSession extends Session
{
    /**
     * Lets go of what the session holds, once it has been terminated.
     */
    void cleanUp();
}
