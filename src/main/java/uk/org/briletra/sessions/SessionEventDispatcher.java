/*
 * Hands each creation and termination event to every listener in the order they were added, on the
 * caller's thread. The CopyOnWriteArrayList lets a listener be added while an event is being
 * dispatched without disturbing the loop. An exception thrown by one listener leaves the listeners
 * after it uncalled.
 */
package uk.org.briletra.sessions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import uk.org.briletra.service.resource.ResourceEvent;

/**
 * Passes each session event to every registered listener.
 */
public class SessionEventDispatcher implements SessionListener
{
    private final List mListeners = new CopyOnWriteArrayList();

    public void addListener(SessionListener listener)
    {
        // Refusing null here keeps the dispatch loops free of null entries.
        if (listener == null)
        {
            throw new IllegalArgumentException("listener must not be null");
        }
        mListeners.add(listener);
    }

    public void sessionCreated(ResourceEvent event)
    {
        for (Object listener : mListeners)
        {
            ((SessionListener)listener).sessionCreated(event);
        }
    }

    public void sessionTerminated(ResourceEvent event)
    {
        for (Object listener : mListeners)
        {
            ((SessionListener)listener).sessionTerminated(event);
        }
    }
}
