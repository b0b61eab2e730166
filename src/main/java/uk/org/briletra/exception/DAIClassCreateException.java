/*
 * Reports that a named class could not be instantiated, keeping the underlying cause.
 */
package uk.org.briletra.exception;

public class DAIClassCreateException extends DAIException
{
    public DAIClassCreateException(String className, Throwable cause)
    {
        super("Could not create an instance of class: " + className, cause);
    }
}
