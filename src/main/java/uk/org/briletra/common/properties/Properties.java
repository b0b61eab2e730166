/*
 * Stores properties in a synchronized map keyed by each property's own QName, so a second put
 * under the same name replaces the first; get gives null for an unknown name.
 */
package uk.org.briletra.common.properties;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * The service's resource properties, by name.
 */
public class Properties
{
    private final Map mProperties = Collections.synchronizedMap(new HashMap());

    public void put(Property property)
    {
        mProperties.put(property.getName(), property);
    }

    public Property get(QName name)
    {
        return (Property)mProperties.get(name);
    }

    public void remove(QName name)
    {
        mProperties.remove(name);
    }
}
