/*
 * Tests TransientSessionManager through its factory, building each manager from a small XML
 * document of timeout settings and sessionAttribute elements. A helper registers a listener that
 * records, at each event, whether the manager still holds the session and whether its status
 * property is present. The tests cover these points: default timeouts clamped to the maximum,
 * refusal of bad attributes and of oversized or negative requests, and lookup and views by ID
 * text. They also cover termination order and the INFO log lines.
 */
package uk.org.briletra.sessions.impl;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

import uk.org.briletra.common.properties.Properties;
import uk.org.briletra.engine.MaxRequestTimeoutException;
import uk.org.briletra.service.resource.ResourceEvent;
import uk.org.briletra.sessions.*;

public class TransientSessionManagerTest
{
    /**
     * Refuses an element whose value attribute is empty or absent. It holds no state, so tests
     * check it by type or identity.
     */
    public static class Value implements SessionAttributeValue
    {
        public void initialise(Element element) throws SessionAttrValueCreationException
        {
            if (element.getAttribute("value").isEmpty())
            {
                throw new SessionAttrValueCreationException("empty");
            }
        }
    }

    /**
     * A valid attribute named a, implemented by Value; blanking 'v' to '' forces its creation to
     * fail.
     */
    private static final String ATTRIBUTE = "<sessionAttribute name='a' impl='"
        + Value.class.getName() + "' value='v'/>";

    /**
     * JUnit makes a new test instance for each test method, so every test starts with empty
     * properties and an empty event log.
     */
    private final Properties mProperties = new Properties();
    /**
     * Each entry reads "created|terminated <id> <hasSession> <statusPropertyPresent>".
     */
    private final List mEvents = new ArrayList();

    private TransientSessionManager manager(String timeouts, String attributes) throws Exception
    {
        // Example: timeouts "default='60' max='600'" with no attributes gives <c><timeout
        // default='60' max='600'/></c>.
        String xml = "<c><timeout " + timeouts + "/>" + attributes + "</c>";
        Element config = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
        TransientSessionManager manager = (TransientSessionManager)
            new TransientSessionManagerFactory().createSessionManager(config, mProperties, null);
        // The listener records the manager's state during the callback, which lets the tests check
        // the order of removal against the events.
        manager.getSessionConfiguration().getDispatcher().addListener(new SessionListener()
        {
            public void sessionCreated(ResourceEvent e)
            {
                record("created", e);
            }

            public void sessionTerminated(ResourceEvent e)
            {
                record("terminated", e);
            }

            private void record(String what, ResourceEvent e)
            {
                SessionID id = ((Session)e.getResource()).getID();
                mEvents.add(what + " " + id + " " + manager.hasSession(id) + " "
                    + (mProperties.get(SessionNames.createStatusResourcePropertyName(id)) != null));
            }
        });
        return manager;
    }

    /**
     * Expects a SessionManagerCreationException wrapping a SessionAttrCreationException, and
     * returns the innermost cause.
     */
    private Throwable attributeFailure(String attribute)
    {
        Throwable e = assertThrows(SessionManagerCreationException.class,
            () -> manager("default='1' max='2'", attribute)).getCause();
        assertTrue(e instanceof SessionAttrCreationException);
        return e.getCause();
    }

    @Test
    public void factoryBuildsManagerOrRefusesBadAttributes() throws Exception
    {
        // A default of 900 above the maximum of 300 gives new sessions 300, and so does a default
        // of -1.
        assertEquals(300, manager("default='900' max='300'", "").newSession().getTimeout());
        assertEquals(300, manager("default='-1' max='300'", "").newSession().getTimeout());
        // An unknown implementation class must still leave a cause to inspect.
        assertNotNull(attributeFailure("<sessionAttribute name='a' impl='no.SuchClass'/>"));
        assertTrue(attributeFailure(ATTRIBUTE.replace("'v'", "''"))
            instanceof SessionAttrValueCreationException);
        // A null configuration is expected to throw IllegalArgumentException directly, not
        // wrapped.
        assertThrows(IllegalArgumentException.class, () ->
            new TransientSessionManagerFactory().createSessionManager(null, mProperties, null));
    }

    @Test
    public void defaultSessionHasTimeoutAttributesAndStatusProperty() throws Exception
    {
        InternalSession session = manager("default='60' max='600'", ATTRIBUTE).newSession();
        assertEquals(60, session.getTimeout());
        assertTrue(session.getAttribute(new QName("a")) instanceof Value);
        // The status property reads through to the session, so its value equals getRequestStatus.
        assertEquals(session.getRequestStatus(), mProperties.get(
            SessionNames.createStatusResourcePropertyName(session.getID())).getValue());
    }

    @Test
    public void requestedTimeoutIsCheckedAgainstMaximum() throws Exception
    {
        TransientSessionManager manager = manager("default='60' max='600'", "");
        assertEquals(600, manager.newSession(new SessionSettings(600)).getTimeout());
        // 600 is exactly the maximum and is accepted; 601 fails with MaxRequestTimeoutException as
        // the cause.
        assertTrue(assertThrows(SessionCreationException.class,
            () -> manager.newSession(new SessionSettings(601))).getCause()
            instanceof MaxRequestTimeoutException);
        // -1 is refused when a maximum is set, but a maximum of -1 lets 99999 through.
        assertThrows(SessionCreationException.class,
            () -> manager.newSession(new SessionSettings(-1)));
        assertEquals(99999, manager("default='60' max='-1'", "")
            .newSession(new SessionSettings(99999)).getTimeout());
    }

    @Test
    public void sessionsAreFoundAndViewedByIdText() throws Exception
    {
        TransientSessionManager manager = manager("default='60' max='600'", ATTRIBUTE);
        InternalSession session = manager.newSession();
        // A fresh SessionID with the same text checks that lookup relies on equals and hashCode,
        // not identity.
        SessionID id = new SessionID(session.getID().toString());
        assertTrue(manager.hasSession(id));
        assertSame(session, manager.lookupSession(id));
        Session view = manager.createSessionView(id);
        assertEquals(id, view.getID());
        assertSame(session.getAttribute(new QName("a")), view.getAttribute(new QName("a")));
        // The view must not be an InternalSession, so cleanUp cannot be reached through it.
        assertFalse(view instanceof InternalSession);
        assertThrows(SessionNotFoundException.class,
            () -> manager.createSessionView(new SessionID("unknown")));
    }

    @Test
    public void listenersSeeLiveSessionsAndTerminationRemovesThem() throws Exception
    {
        TransientSessionManager manager = manager("default='60' max='600'", "");
        SessionID id = manager.newSession().getID();
        manager.terminateSession(id);
        // Both events report true true, so the session and its property are still present while
        // listeners run and are removed only after termination is dispatched.
        assertEquals("[created " + id + " true true, terminated " + id + " true true]",
            mEvents.toString());
        assertFalse(manager.hasSession(id));
        assertNull(mProperties.get(SessionNames.createStatusResourcePropertyName(id)));
        assertThrows(SessionNotFoundException.class, () -> manager.terminateSession(id));
    }

    @Test
    public void creationAndTerminationAreLoggedWithId() throws Exception
    {
        List messages = new ArrayList();
        Logger logger = Logger.getLogger(TransientSessionManager.class.getName());
        // ArrayList.add returns true, so the negation makes the filter return false: each record
        // is captured but not published.
        logger.setFilter(record -> !messages.add(record.getLevel() + " " + record.getMessage()));
        TransientSessionManager manager = manager("default='60' max='600'", "");
        SessionID id = manager.newSession().getID();
        manager.terminateSession(id);
        // Loggers are global by name, so the filter is cleared to keep it from affecting later
        // tests.
        logger.setFilter(null);
        // getMessage holds the finished text because DAILogger formats the message before logging
        // it.
        assertEquals("[INFO Session " + id + " created., INFO Session " + id + " terminated.]",
            messages.toString());
    }
}
