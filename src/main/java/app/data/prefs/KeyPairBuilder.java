/*
 * Builder for the KeyPair message. It starts from the shared default instance, and each setter
 * first calls copyOnWrite so that messages built earlier are not changed. It then writes through
 * KeyPair's static apply helpers, which forward to KeyPair's private setters.
 */
package app.data.prefs;

import com.google.protobuf.GeneratedMessageLite;

public final class KeyPairBuilder extends GeneratedMessageLite.Builder {
    /**
     * The int argument is ignored; it only delegates to the private constructor.
     */
    public KeyPairBuilder(int i) {
        this();
    }

    private KeyPairBuilder() {
        super(KeyPair.defaultInstance());
    }

    public KeyPairBuilder setIv(String str) {
        // The string setters reach KeyPair setters that call getClass() on the value, so passing
        // null throws NullPointerException.
        copyOnWrite();
        KeyPair.applyIv((KeyPair) instance, str);
        return this;
    }

    public KeyPairBuilder setPrivateKey(String str) {
        copyOnWrite();
        KeyPair.applyPrivateKey((KeyPair) instance, str);
        return this;
    }

    public KeyPairBuilder setPublicKey(String str) {
        copyOnWrite();
        KeyPair.applyPublicKey((KeyPair) instance, str);
        return this;
    }

    /**
     * Time is stored as a raw long with no conversion.
     */
    public KeyPairBuilder setTimeUpdated(long j) {
        copyOnWrite();
        KeyPair.applyTimeUpdated((KeyPair) instance, j);
        return this;
    }
}
