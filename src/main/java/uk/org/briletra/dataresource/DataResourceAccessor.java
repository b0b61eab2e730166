package uk.org.briletra.dataresource;

/**
 * Access to the data resource behind the service; the host hands one in.
 */
public interface DataResourceAccessor
{
}
