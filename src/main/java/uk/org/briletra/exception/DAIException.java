package uk.org.briletra.exception;

/**
 * The checked exception that the service's own exceptions extend.
 */
public class DAIException extends Exception
{
    public DAIException(String message)
    {
        super(message);
    }

    public DAIException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
