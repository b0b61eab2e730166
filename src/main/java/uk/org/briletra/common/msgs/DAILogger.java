/*
 * Wraps a java.util.logging Logger, with a new wrapper for each getLogger call. Info messages are
 * built by filling a MessageID's pattern with MessageFormat before logging, so handlers and
 * filters see the finished text.
 */
package uk.org.briletra.common.msgs;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs through java.util.logging under the class's name: debug at FINE, info at INFO.
 */
public class DAILogger
{
    private final Logger mLogger;

    private DAILogger(Logger logger)
    {
        mLogger = logger;
    }

    public static DAILogger getLogger(Class cls)
    {
        return new DAILogger(Logger.getLogger(cls.getName()));
    }

    public boolean isDebugEnabled()
    {
        return mLogger.isLoggable(Level.FINE);
    }

    public void debug(String message)
    {
        mLogger.logp(Level.FINE, mLogger.getName(), null, message);
    }

    public boolean isInfoEnabled()
    {
        return mLogger.isLoggable(Level.INFO);
    }

    public void info(MessageID id, Object[] args)
    {
        // Example: MSG_SESSION_CREATED with args {session-1} logs "Session session-1 created.".
        mLogger.logp(Level.INFO, mLogger.getName(), null,
                    MessageFormat.format(id.getText(), args));
    }
}
