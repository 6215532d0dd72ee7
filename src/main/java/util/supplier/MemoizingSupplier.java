/*
 * Supplier that calls its delegate once and then returns the cached result on every later get.
 * Double-checked locking makes concurrent first calls still run the delegate a single time.
 */
package util.supplier;

import com.google.android.gms.internal.measurement.t2_2;

import java.io.Serializable;

public final class MemoizingSupplier implements Supplier, Serializable
{
    public final t2_2 delegate;
    /**
     * volatile on initialized makes value visible to threads that read the flag as true outside
     * the lock; value can stay plain because it is always written first.
     */
    public transient volatile boolean initialized;
    /**
     * Both transient fields are skipped by serialization, so a deserialized copy starts
     * uninitialized and calls the delegate again.
     */
    public transient Object value;

    public MemoizingSupplier(t2_2 supplier)
    {
        delegate = supplier;
    }

    @Override
    public final Object get()
    {
        if (!initialized)
        {
            synchronized(this)
            {
                // The second check under the lock stops a thread that waited on the monitor from
                // running the delegate again.
                if (!initialized)
                {
                    final Object objRef = delegate.get();
                    value = objRef;
                    // The flag is set after value, so readers never see initialized true with a
                    // stale value.
                    initialized = true;
                    return objRef;
                }
            }
        }

        Object objRef2 = value;
        return objRef2;
    }

    @Override
    public final String toString()
    {
        Object description;
        if (initialized)
        {
            String valueText = String.valueOf(value);
            // 25 covers "<supplier that returned " (24 characters) plus ">".
            StringBuilder valueBuilder = new StringBuilder(valueText.length() + 25);
            valueBuilder.append("<supplier that returned ");
            valueBuilder.append(valueText);
            valueBuilder.append(">");
            description = valueBuilder.toString();
        } else
        {
            // Before the first get the delegate's own text is shown; afterwards the cached value.
            description = delegate;
        }

        String descriptionText = String.valueOf(description);
        // 19 covers "Suppliers.memoize(" (18 characters) plus the closing parenthesis.
        StringBuilder builder = new StringBuilder(descriptionText.length() + 19);
        builder.append("Suppliers.memoize(");
        builder.append(descriptionText);
        builder.append(")");
        return builder.toString();
    }
}
