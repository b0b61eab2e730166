package uk.org.briletra.common.properties;

/**
 * Supplies the current value of a CallbackSelfNotifyingProperty.
 */
public interface PropertyValueCallback
{
    Object getValue();
}
