package uk.org.briletra.common.properties;

import javax.xml.namespace.QName;

/**
 * A named resource property.
 */
public interface Property
{
    QName getName();

    Object getValue();
}
