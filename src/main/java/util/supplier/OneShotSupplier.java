/*
 * Lazy supplier whose first get runs the delegate under a lock, caches the result and then drops
 * the delegate reference. Nothing in the class sets delegate, so it must be assigned before the
 * first get.
 */
package util.supplier;

import com.google.android.gms.internal.measurement.t2_2;

import java.util.Objects;

public final class OneShotSupplier implements Supplier
{
    public volatile t2_2 delegate;
    public volatile boolean initialized;
    public Object value;

    @Override
    public final Object get()
    {

        if (!initialized)
        {
            synchronized(this)
            {
                if (!initialized)
                {
                    final Supplier objRef = delegate;
                    // A null delegate throws NullPointerException here and leaves initialized
                    // false, so a later get tries again.
                    Objects.requireNonNull(objRef);
                    final Object objRef2 = objRef.get();
                    value = objRef2;
                    initialized = true;
                    // The delegate is released once its value is cached.
                    delegate = null;
                    return objRef2;
                }
            }
        }

        // value is a plain field, but reading it after seeing initialized true is still safe to
        // observe because the volatile flag was written after it.
        Object objRef3 = value;
        return objRef3;
    }

    @Override
    public final String toString()
    {
        // A null delegate is read as meaning the value is cached, so before assignment the output
        // already reads as a supplier that returned null.
        Object description = delegate;
        if (description == null)
        {
            String valueText = String.valueOf(value);
            StringBuilder valueBuilder = new StringBuilder(valueText.length() + 25);
            valueBuilder.append("<supplier that returned ");
            valueBuilder.append(valueText);
            valueBuilder.append(">");
            description = valueBuilder.toString();
        }

        String descriptionText = String.valueOf(description);
        StringBuilder builder = new StringBuilder(descriptionText.length() + 19);
        builder.append("Suppliers.memoize(");
        builder.append(descriptionText);
        builder.append(")");
        return builder.toString();
    }
}
