package app.data.prefs;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Proto builder for {@link WeltaTroPendingData}.
 */
public final class SessionTokenBuilder extends GeneratedMessageLite.Builder<WeltaTroPendingData, SessionTokenBuilder> {
    // Used by the message to create new builders.
    public SessionTokenBuilder(int unused) {
        this();
    }

    private SessionTokenBuilder() {
        // Starts from the shared default instance, which copyOnWrite keeps unchanged.
        super(WeltaTroPendingData.defaultInstance());
    }

    /**
     * Sets the device id.
     */
    public SessionTokenBuilder setDeviceId(String value) {
        // Copies before writing so messages already built stay as they were. A null id throws in
        // the message's setter.
        copyOnWrite();
        // Value comes first here, message second; assignExpireTime takes the message first.
        WeltaTroPendingData.assignDeviceId(value, instance);
        return this;
    }

    /**
     * Sets the expire time.
     */
    public SessionTokenBuilder setExpireTime(long value) {
        // Any long is accepted; the message does no range check.
        copyOnWrite();
        WeltaTroPendingData.assignExpireTime(instance, value);
        return this;
    }

    /**
     * Sets the user id.
     */
    public SessionTokenBuilder setUserId(String value) {
        // A null user id throws in the message's setter, the same as the device id.
        copyOnWrite();
        WeltaTroPendingData.assignUserId(value, instance);
        return this;
    }
}
