/*
 * A zero-argument Kotlin lambda exposed as the single INSTANCE. Each invoke builds a fresh
 * provider object rather than reusing a cached one.
 */
package app.storage;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SecurityProviderFactory extends Lambda implements Function0 {
    public static final SecurityProviderFactory INSTANCE;

    static {
        INSTANCE = new SecurityProviderFactory(0);
    }

    public SecurityProviderFactory(int i) {
        super(i);
    }

    // Supplies a new BouncyCastle security provider
    @Override
    public final Object invoke() {
        return new BouncyCastleProvider();
    }
}
