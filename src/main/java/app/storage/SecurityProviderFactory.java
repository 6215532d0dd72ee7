package app.storage;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import tc.a;

import uc.l_2;

/**
 * Shared singleton used as a supplier of a fresh BouncyCastle provider on each call to a().
 */
public final class SecurityProviderFactory extends l_2 implements a {
    public static final SecurityProviderFactory INSTANCE;

    static {
        INSTANCE = new SecurityProviderFactory(0);
    }

    public SecurityProviderFactory(int i) {
        super(i);
    }

    // Supplies a new BouncyCastle security provider
    @Override
    public final Object a() {
        return new BouncyCastleProvider();
    }
}
