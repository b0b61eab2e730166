/*
 * Builds a TransientSessionManager from an XML configuration element. It reads default and max
 * values from the timeout element, lowers the default to a finite maximum, and turns each
 * sessionAttribute element into a StaticSessionAttribute by instantiating the class named in its
 * impl attribute. These go with the resource properties and data resource accessor into a
 * SessionConfiguration, made through an overridable hook. A DAIException from attribute parsing is
 * rethrown wrapped in a SessionManagerCreationException.
 */
package uk.org.briletra.sessions.impl;

import java.util.HashSet;
import java.util.Set;

import javax.xml.namespace.QName;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import uk.org.briletra.common.msgs.DAILogger;
import uk.org.briletra.common.properties.Properties;
import uk.org.briletra.common.xml.XMLUtilities;
import uk.org.briletra.dataresource.DataResourceAccessor;
import uk.org.briletra.exception.DAIClassCreateException;
import uk.org.briletra.exception.DAIClassNotFoundException;
import uk.org.briletra.exception.DAIException;
import uk.org.briletra.sessions.SessionAttrCreationException;
import uk.org.briletra.sessions.SessionAttrValueCreationException;
import uk.org.briletra.sessions.SessionAttributeValue;
import uk.org.briletra.sessions.SessionManager;
import uk.org.briletra.sessions.SessionManagerCreationException;
import uk.org.briletra.sessions.SessionManagerFactory;

public class TransientSessionManagerFactory
        implements SessionManagerFactory
{

    private static final String COPYRIGHT_NOTICE =
        "(c) Example Institute 2002 - 2005.";

    private static final DAILogger LOG = DAILogger
        .getLogger(TransientSessionManagerFactory.class);

    public TransientSessionManagerFactory(){}

    /**
     * Only configuration and properties are checked for null; dataResource is passed on to the
     * configuration unchecked.
     */
    public SessionManager createSessionManager(Element configuration,
                                               Properties properties,
                                               DataResourceAccessor dataResource
                                              )
        throws SessionManagerCreationException
    {
        if (configuration == null)
        {
            throw
                new IllegalArgumentException(
                    "configuration must not be null");
        }
        if (properties == null)
        {
            throw
                new IllegalArgumentException(
                    "properties must not be null");
        }

        if (LOG.isDebugEnabled())
        {
            LOG.debug("Creating TransientSessionManager");
        }

        long defaultTimeout =
            XMLUtilities.parseLong(configuration, "timeout", "default");

        long maxTimeout =
            XMLUtilities.parseLong(configuration, "timeout", "max");

        // The default timeout may not exceed a configured maximum; no limit (-1) exceeds it too.
        if ((maxTimeout != -1) && (defaultTimeout == -1 || defaultTimeout > maxTimeout))
        {
            // With default 900 and max 600 the default becomes 600; with default -1 and max 600 it
            // also becomes 600; with max -1 the default is left as read.
            defaultTimeout = maxTimeout;
        }
        
        try
        {
            Set attributes = parseAttributes(configuration);

            SessionConfiguration sessionConfig = createConfiguration(
                defaultTimeout, maxTimeout, attributes, properties, 
                dataResource);     

            return new TransientSessionManager(sessionConfig);
        }
        catch (DAIException e)
        {
            throw new SessionManagerCreationException(e);
        }
    }

    /**
     * Protected so a subclass can supply a different SessionConfiguration while reusing the
     * parsing in createSessionManager.
     */
    protected SessionConfiguration createConfiguration(
        long defaultTimeout,
        long maxTimeout,
        Set attributes,
        Properties resourceProps,
        DataResourceAccessor accessor)
    {
        return new TransientSessionConfiguration(defaultTimeout,
                                                 maxTimeout, 
                                                 attributes,
                                                 resourceProps,
                                                 accessor);
    }
    
    private Set parseAttributes(Element parent)
        throws SessionAttrCreationException
    {
        Set attributes = new HashSet();
        // getElementsByTagName matches sessionAttribute elements at any depth below parent, in
        // document order, but the HashSet keeps no order.
        NodeList children = parent.getElementsByTagName(
            "sessionAttribute");

        for (int i = 0; i < children.getLength(); i++)
        {
            // The cast holds because getElementsByTagName returns only element nodes.
            Element attributeElement = (Element)children.item(i);
            attributes.add(createAttribute(attributeElement));
        }
        return attributes;
    }

    private StaticSessionAttribute createAttribute(Element attributeElement)
        throws SessionAttrCreationException
    {
        // The name is built from the attribute's text alone, as a local part with no namespace.
        QName name = new QName(attributeElement.getAttribute("name"));
        String className = attributeElement.getAttribute("impl");

        try
        {
            // The impl class is loaded by name and created through newInstance, so it needs an
            // accessible no-argument constructor and must implement SessionAttributeValue.
            Class attributeClass = Class.forName(className);            
            SessionAttributeValue value = (SessionAttributeValue)
                attributeClass.newInstance();
            // The value receives its whole element, so each implementation reads its own settings
            // from it; a failure there arrives as SessionAttrValueCreationException.
            value.initialise(attributeElement);
            return new StaticSessionAttribute(name, value);
        }
        catch (ClassNotFoundException e)
        {
            // Each failure below is rethrown with the attribute's name, so the caller can tell
            // which sessionAttribute element could not be built.
            throw
                new SessionAttrCreationException(
                    name,
                    new DAIClassNotFoundException(className));
        }
        catch (InstantiationException e)
        {
            throw
                new SessionAttrCreationException(
                    name,
                    new DAIClassCreateException(className, e));
        }
        catch (IllegalAccessException e)
        {
            throw
                new SessionAttrCreationException(
                    name,
                    new DAIClassCreateException(className, e));
        }
        catch (SessionAttrValueCreationException e)
        {
            throw new SessionAttrCreationException(name, e);
        }
    }
}
