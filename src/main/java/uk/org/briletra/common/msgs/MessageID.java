package uk.org.briletra.common.msgs;

/**
 * The logged messages, each with its text in MessageFormat form.
 */
public enum MessageID
{
    MSG_SESSION_CREATED("Session {0} created."),
    MSG_SESSION_TERMINATED("Session {0} terminated.");

    private final String mText;

    MessageID(String text)
    {
        mText = text;
    }

    public String getText()
    {
        return mText;
    }
}
