/*
 * Runs a TransientSessionManager on its own, as a host would. It parses the configuration file
 * named by the first argument, builds the manager with a fresh Properties and no data resource,
 * and registers an instance of this class to print each creation and termination. Each further
 * argument is a requested timeout for one session, and one default session is always added. Every
 * session is printed through its view, the first is looked up by an ID rebuilt from its text, and
 * all are terminated. A second termination of the first then shows the not-found refusal.
 */
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import uk.org.briletra.common.properties.Properties;
import uk.org.briletra.service.resource.ResourceEvent;
import uk.org.briletra.sessions.*;
import uk.org.briletra.sessions.impl.TransientSessionManager;
import uk.org.briletra.sessions.impl.TransientSessionManagerFactory;

/**
 * Does the host server's part: SessionsExample CONFIG.xml [TIMEOUT ...]
 */
public class SessionsExample implements SessionListener
{
    /**
     * Being static, it can be created without a SessionsExample instance.
     */
    public static class Text implements SessionAttributeValue
    {
        private String mText;

        public void initialise(Element element) throws SessionAttrValueCreationException
        {
            mText = element.getAttribute("value");
            // Element.getAttribute gives an empty string for an absent attribute, so a missing
            // value is refused the same way as value=''.
            if (mText.isEmpty())
            {
                throw new SessionAttrValueCreationException("value is empty");
            }
        }

        public String toString()
        {
            return mText;
        }
    }

    public void sessionCreated(ResourceEvent e)
    {
        System.out.println("created " + ((Session)e.getResource()).getID());
    }

    public void sessionTerminated(ResourceEvent e)
    {
        System.out.println("terminated " + ((Session)e.getResource()).getID());
    }

    public static void main(String[] args) throws Exception
    {
        Element config = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(args[0]).getDocumentElement();
        // The manager puts each session's status property into this object, and the printing loop
        // below reads it back from here.
        Properties properties = new Properties();
        TransientSessionManager manager = (TransientSessionManager)
            new TransientSessionManagerFactory().createSessionManager(config, properties, null);
        manager.getSessionConfiguration().getDispatcher().addListener(new SessionsExample());

        List ids = new ArrayList();
        for (int i = 1; i < args.length; i++)
        {
            try
            {
                // An argument above the configured maximum is refused: with max 600, the argument
                // 601 prints "refused: Could not create session: Requested timeout 601 exceeds the
                // maximum 600". A non-numeric argument is not caught and ends main.
                ids.add(manager.newSession(new SessionSettings(Long.parseLong(args[i]))).getID());
            }
            catch (SessionCreationException e)
            {
                System.out.println("refused: " + e.getMessage());
            }
        }
        // Because this session is always added, ids.get(0) below always has an element.
        ids.add(manager.newSession().getID());

        for (Iterator i = ids.iterator(); i.hasNext();)
        {
            Session view = manager.createSessionView((SessionID)i.next());
            System.out.println(view.getID() + ": timeout " + view.getTimeout() + ", status "
                + properties.get(SessionNames.createStatusResourcePropertyName(view.getID()))
                    .getValue() + ", owner " + view.getAttribute(new QName("owner")));
        }
        // Rebuilding the ID from its text shows that lookup works on equal text, since SessionID
        // equality compares only the text.
        SessionID first = new SessionID(ids.get(0).toString());
        System.out.println("looked up " + manager.lookupSession(first).getID());
        for (Iterator i = ids.iterator(); i.hasNext();)
        {
            manager.terminateSession((SessionID)i.next());
        }
        try
        {
            manager.terminateSession(first);
        }
        catch (SessionNotFoundException e)
        {
            System.out.println("refused: " + e.getMessage());
        }
    }
}
