package app.data.prefs;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Proto builder for {@link LeftBehindAlert}.
 */
public final class DeviceRecordBuilder extends GeneratedMessageLite.Builder<LeftBehindAlert, DeviceRecordBuilder> {
    // Used by the message to create new builders.
    public DeviceRecordBuilder(int unused) {
        this();
    }

    private DeviceRecordBuilder() {
        // Starts from the shared default instance, which copyOnWrite keeps from being changed.
        super(LeftBehindAlert.defaultInstance());
    }

    /**
     * Sets the device name.
     */
    public DeviceRecordBuilder setDeviceName(String value) {
        // Copies before every write so messages already built stay unchanged. A null name throws
        // in the message's setter.
        copyOnWrite();
        // These assign methods take the message first, unlike the other builders' string setters.
        LeftBehindAlert.assignDeviceName(instance, value);
        return this;
    }

    /**
     * Sets the hash id.
     */
    public DeviceRecordBuilder setHashId(String value) {
        // A null hash id throws in the message's setter.
        copyOnWrite();
        LeftBehindAlert.assignHashId(instance, value);
        return this;
    }

    /**
     * Sets the is notified flag.
     */
    public DeviceRecordBuilder setIsNotified(boolean value) {
        copyOnWrite();
        LeftBehindAlert.assignIsNotified(instance, value);
        return this;
    }

    /**
     * Sets the lat.
     */
    public DeviceRecordBuilder setLat(String value) {
        // Lat and lng are kept as strings; no format or range is checked.
        copyOnWrite();
        LeftBehindAlert.assignLat(instance, value);
        return this;
    }

    /**
     * Sets the lng.
     */
    public DeviceRecordBuilder setLng(String value) {
        copyOnWrite();
        LeftBehindAlert.assignLng(instance, value);
        return this;
    }
}
