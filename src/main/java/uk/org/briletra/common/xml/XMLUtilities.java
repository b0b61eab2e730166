package uk.org.briletra.common.xml;

import org.w3c.dom.Element;

/**
 * Reads values from DOM elements.
 */
public class XMLUtilities
{
    /**
     * @return the attribute of the first child element of that name under parent, as a long.
     */
    public static long parseLong(Element parent, String child, String attribute)
    {
        Element element = (Element)parent.getElementsByTagName(child).item(0);
        return Long.parseLong(element.getAttribute(attribute));
    }
}
