package uk.org.briletra.sessions;

import org.w3c.dom.Element;

/**
 * The value of a static session attribute, named by class in the configuration.
 */
public interface SessionAttributeValue
{
    /**
     * Reads the value's settings from its sessionAttribute element.
     */
    void initialise(Element attributeElement)
        throws SessionAttrValueCreationException;
}
