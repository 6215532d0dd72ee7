/*
 * Optional variant that always holds a value and reports isPresent as true.
 */
package util.supplier;

public final class Present extends Optional
{
    public final Object reference;

    /**
     * No null check is made, yet equals and hashCode dereference reference, so a null argument
     * leads to NullPointerException in those methods.
     */
    public Present(Object objectRef)
    {
        reference = objectRef;
    }

    @Override
    public final Object get()
    {
        return reference;
    }

    @Override
    public final boolean isPresent()
    {
        return true;
    }

    @Override
    public final boolean equals(Object object)
    {
        if (object instanceof Present)
        {
            Present other = (Present)object;
            object = reference;
            // Equality defers to the held objects' equals; any non-Present object, including
            // another Optional subclass, is unequal.
            return object.equals(other.reference);
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // The fixed offset is added to the held object's hash so the result differs from the bare
        // reference hash.
        return reference.hashCode() + 1502476572;
    }

    @Override
    public final String toString()
    {
        Object objRef = reference;
        // 13 sizes the builder for "Optional.of(" (12 characters) plus the closing parenthesis.
        StringBuilder objBuilder = new StringBuilder(String.valueOf(objRef).length() + 13);
        objBuilder.append("Optional.of(");
        objBuilder.append(objRef);
        objBuilder.append(")");
        return objBuilder.toString();
    }
}
