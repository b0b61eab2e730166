package uk.org.briletra.sessions;

/**
 * Identifies a session by its text; two IDs with the same text are equal.
 */
public class SessionID
{
    private final String mID;

    public SessionID(String id)
    {
        if (id == null)
        {
            throw new IllegalArgumentException("id must not be null");
        }
        mID = id;
    }

    public boolean equals(Object other)
    {
        return (other instanceof SessionID) && mID.equals(((SessionID)other).mID);
    }

    public int hashCode()
    {
        return mID.hashCode();
    }

    public String toString()
    {
        return mID;
    }
}
