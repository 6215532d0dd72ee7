package app.data.prefs;

import com.google.protobuf.Internal;

/** Result of the last LMS registration (proto enum of the app's preferences store; missing from the tree). */
public enum LmsState implements Internal.EnumLite {
    UNKNOWN(0),
    SUCCESS(1),
    FAIL(2),
    UNRECOGNIZED(-1);

    private final int value;

    LmsState(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static LmsState forNumber(int value) {
        for (LmsState v : values()) {
            if (v != UNRECOGNIZED && v.value == value) {
                return v;
            }
        }
        return null;
    }
}
