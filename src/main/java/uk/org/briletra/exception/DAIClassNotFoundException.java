/*
 * Reports that no class of the given name was found.
 */
package uk.org.briletra.exception;

public class DAIClassNotFoundException extends DAIException
{
    public DAIClassNotFoundException(String className)
    {
        super("Class not found: " + className);
    }
}
