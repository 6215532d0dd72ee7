/*
 * Supplier that always returns the single object given at construction, null included, with
 * value-based equality.
 */
package util.supplier;

import java.io.Serializable;
import java.util.Arrays;

public final class FixedSupplier implements Supplier, Serializable
{
    public final Object instance;

    public FixedSupplier(Object obj)
    {
        instance = obj;
    }

    @Override
    public final boolean equals(Object object)
    {
        // Two suppliers are equal when their instances are the same reference or equal by equals;
        // two null instances count as equal.
        if (object instanceof FixedSupplier)
        {
            Object otherInstance = ((FixedSupplier)object).instance;
            // The parameter variable is reused for this side's instance, and only that side is
            // null-checked, since otherInstance may be null.
            object = instance;
            return object == otherInstance || (object != null && object.equals(otherInstance));
        } else
        {
            return false;
        }
    }

    @Override
    public final Object get()
    {
        return instance;
    }

    @Override
    public final int hashCode()
    {
        // Hashing a one-element array gives 31 + instance hash, or 31 for null, matching equals.
        return Arrays.hashCode(new Object[]{instance});
    }

    @Override
    public final String toString()
    {
        String instanceText = String.valueOf(instance);
        // 22 reserves room for "Suppliers.ofInstance(" (21 characters) plus the closing
        // parenthesis.
        StringBuilder builder = new StringBuilder(instanceText.length() + 22);
        builder.append("Suppliers.ofInstance(");
        builder.append(instanceText);
        builder.append(")");
        return builder.toString();
    }
}
