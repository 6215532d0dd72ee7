/*
 * Key singleton whose updateDigest adds nothing, so hashing it leaves a MessageDigest unchanged;
 * EMPTY is the shared instance.
 */
package cache.key;

import load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key
{
    public static final EmptySignature EMPTY;

    static
    {
        EMPTY = new EmptySignature();
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest)
    {
    }

    @Override
    public final String toString()
    {
        return "EmptySignature";
    }
}
