package uk.org.briletra.common.properties;

import javax.xml.namespace.QName;

/**
 * A property that asks its callback for its current value each time it is read.
 */
public class CallbackSelfNotifyingProperty implements Property
{
    private final QName mName;
    private final PropertyValueCallback mCallback;
    private Object mValue;

    public CallbackSelfNotifyingProperty(QName name,
                                         Object initialValue,
                                         PropertyValueCallback callback)
    {
        mName = name;
        mValue = initialValue;
        mCallback = callback;
    }

    public QName getName()
    {
        return mName;
    }

    public synchronized Object getValue()
    {
        mValue = mCallback.getValue();
        return mValue;
    }
}
