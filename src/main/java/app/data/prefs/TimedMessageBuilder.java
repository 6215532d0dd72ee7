package app.data.prefs;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Proto builder for {@link WeltaTroStateErrorValue}.
 */
public final class TimedMessageBuilder extends GeneratedMessageLite.Builder<WeltaTroStateErrorValue, TimedMessageBuilder> {
    // Used by the message to create new builders.
    public TimedMessageBuilder(int unused) {
        // The int is ignored; this only delegates to the private constructor.
        this();
    }

    private TimedMessageBuilder() {
        // Starts from the shared default instance, which copyOnWrite keeps from being changed.
        super(WeltaTroStateErrorValue.defaultInstance());
    }

    /**
     * Sets the message.
     */
    public TimedMessageBuilder setMessage(String value) {
        // Copies first so a message already built from this builder is not changed. A null value
        // throws in the message's setter.
        copyOnWrite();
        // Argument order is value, then message; assignTime takes them the other way round.
        WeltaTroStateErrorValue.assignMessage(value, instance);
        return this;
    }

    /**
     * Sets the time.
     */
    public TimedMessageBuilder setTime(long value) {
        copyOnWrite();
        WeltaTroStateErrorValue.assignTime(instance, value);
        return this;
    }
}
