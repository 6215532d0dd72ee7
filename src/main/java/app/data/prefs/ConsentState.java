package app.data.prefs;

import com.google.protobuf.Internal;

/** State of a consent (share) request (proto enum of the app's preferences store; missing from the tree). */
public enum ConsentState implements Internal.EnumLite {
    REQUESTED(0),
    APPROVED(1),
    DECLINED(2),
    EXPIRED(3),
    DELETED(4),
    ACCEPTED(5),
    UNRECOGNIZED(-1);

    private final int value;

    ConsentState(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static ConsentState forNumber(int value) {
        for (ConsentState v : values()) {
            if (v != UNRECOGNIZED && v.value == value) {
                return v;
            }
        }
        return null;
    }
}
