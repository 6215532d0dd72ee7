package app.data.prefs;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Proto builder for {@link WeltaTroEntry}.
 */
public final class StateChangeBuilder extends GeneratedMessageLite.Builder<WeltaTroEntry, StateChangeBuilder> {
    // Used by the message to create new builders.
    public StateChangeBuilder(int unused) {
        this();
    }

    private StateChangeBuilder() {
        // Begins from the shared default instance; copyOnWrite protects it from mutation.
        super(WeltaTroEntry.defaultInstance());
    }

    /**
     * Sets the state.
     */
    public StateChangeBuilder setState(ConsentState value) {
        // Copies first so messages already built stay unchanged. A null state throws, since the
        // message calls getNumber on it.
        copyOnWrite();
        // Only the enum's number is stored; unknown numbers read back as UNRECOGNIZED.
        WeltaTroEntry.assignState(instance, value);
        return this;
    }

    /**
     * Sets the time.
     */
    public StateChangeBuilder setTime(long value) {
        copyOnWrite();
        WeltaTroEntry.assignTime(instance, value);
        return this;
    }
}
