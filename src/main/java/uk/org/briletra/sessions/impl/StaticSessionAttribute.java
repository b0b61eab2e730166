/*
 * Pairs a configured attribute name with its value object. TransientInternalSession puts the same
 * value reference into every session built from a set of these, so all of those sessions share one
 * instance.
 */
package uk.org.briletra.sessions.impl;

import javax.xml.namespace.QName;

import uk.org.briletra.sessions.SessionAttributeValue;

/**
 * A configured attribute that every session is given.
 */
public class StaticSessionAttribute
{
    private final QName mName;
    private final SessionAttributeValue mValue;

    public StaticSessionAttribute(QName name, SessionAttributeValue value)
    {
        mName = name;
        mValue = value;
    }

    public QName getName()
    {
        return mName;
    }

    public SessionAttributeValue getValue()
    {
        return mValue;
    }
}
