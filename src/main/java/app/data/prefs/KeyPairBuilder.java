package app.data.prefs;

import com.google.protobuf.GeneratedMessageLite;

public final class KeyPairBuilder extends GeneratedMessageLite.Builder {
    /**
     * The int parameter is ignored; it only gives the message a public way to reach the private
     * constructor.
     */
    public KeyPairBuilder(int i) {
        this();
    }

    private KeyPairBuilder() {
        // Builds on the shared default instance; copyOnWrite in each setter gives this builder its
        // own copy before the first change.
        super(KeyPair2.defaultInstance());
    }

    public KeyPairBuilder setIv(String str) {
        // Must run before touching instance, or the write would land on the shared default
        // message.
        copyOnWrite();
        KeyPair2.applyIv((KeyPair2) instance, str);
        return this;
    }

    public KeyPairBuilder setPrivateKey(String str) {
        copyOnWrite();
        KeyPair2.applyPrivateKey((KeyPair2) instance, str);
        return this;
    }

    public KeyPairBuilder setPublicKey(String str) {
        copyOnWrite();
        KeyPair2.applyPublicKey((KeyPair2) instance, str);
        return this;
    }

    public KeyPairBuilder setTimeUpdated(long j) {
        copyOnWrite();
        KeyPair2.applyTimeUpdated((KeyPair2) instance, j);
        return this;
    }
}
