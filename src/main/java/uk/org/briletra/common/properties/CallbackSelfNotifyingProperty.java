package uk.org.briletra.common.properties;

import javax.xml.namespace.QName;

/**
 * A property that asks its callback for its current value each time it is read; the initial
 * value is not kept, since the callback gives it too.
 */
public class CallbackSelfNotifyingProperty implements Property
{
    private final QName mName;
    private final PropertyValueCallback mCallback;

    public CallbackSelfNotifyingProperty(QName name,
                                         Object initialValue,
                                         PropertyValueCallback callback)
    {
        mName = name;
        mCallback = callback;
    }

    public QName getName()
    {
        return mName;
    }

    public Object getValue()
    {
        return mCallback.getValue();
    }
}
