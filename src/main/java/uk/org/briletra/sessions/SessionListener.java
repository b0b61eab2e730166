package uk.org.briletra.sessions;

import uk.org.briletra.service.resource.ResourceEvent;

/**
 * Told when a session is created or terminated; the event's resource is the session.
 */
public interface SessionListener
{
    void sessionCreated(ResourceEvent event);

    void sessionTerminated(ResourceEvent event);
}
