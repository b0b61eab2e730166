/*
 * Reports a requested session timeout above the maximum, quoting both, e.g. 601 and 600.
 */
package uk.org.briletra.engine;

import uk.org.briletra.exception.DAIException;

public class MaxRequestTimeoutException extends DAIException
{
    public MaxRequestTimeoutException(long requested, long max)
    {
        super("Requested timeout " + requested + " exceeds the maximum " + max);
    }
}
