/*
 * Key that wraps one non-null object and derives its equality, hash and digest bytes from it.
 */
package cache.key;

import load.Key;

import java.security.MessageDigest;

import checks.ArgumentChecks;

public final class ObjectKey implements Key
{
    public final Object key;

    public ObjectKey(Object object)
    {
        // Null is rejected up front because equals, hashCode and updateDigest all dereference key.
        ArgumentChecks.checkNotNull(object, "Argument must not be null");
        key = object;
    }

    @Override
    public final void updateDigest(MessageDigest digest)
    {
        // Only the toString text feeds the digest, so two keys whose objects are unequal but print
        // the same produce identical digest bytes.
        digest.update(key.toString().getBytes(Key.CHARSET));
    }

    @Override
    public final boolean equals(Object other)
    {
        if (!(other instanceof ObjectKey)) {
            return false;
        } else {
            ObjectKey otherKey = (ObjectKey)other;
            return key.equals(otherKey.key);
        }
    }

    @Override
    public final int hashCode()
    {
        return key.hashCode();
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder("ObjectKey{object=");
        builder.append(key);
        builder.append('}');
        return builder.toString();
    }
}
