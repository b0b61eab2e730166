package uk.org.briletra.service.resource;

import java.util.EventObject;

/**
 * An event about a resource, such as a session, raised by its source.
 */
public class ResourceEvent extends EventObject
{
    private final Object mResource;

    public ResourceEvent(Object source, Object resource)
    {
        super(source);
        mResource = resource;
    }

    public Object getResource()
    {
        return mResource;
    }
}
