package app.data.prefs;

import com.google.protobuf.Internal;

/** How long after a device was last seen the user is reminded (proto enum of the app's preferences store; missing from the tree). */
public enum NotifyTime implements Internal.EnumLite {
    Always(0),
    Ten_days(1),
    Twenty_days(2),
    Thirty_days(3),
    UNRECOGNIZED(-1);

    private final int value;

    NotifyTime(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static NotifyTime forNumber(int value) {
        for (NotifyTime v : values()) {
            if (v != UNRECOGNIZED && v.value == value) {
                return v;
            }
        }
        return null;
    }
}
