package app.data.prefs;

import com.google.protobuf.Internal;

/** Tab last selected on the main screen (proto enum of the app's preferences store; missing from the tree). */
public enum SelectedTab implements Internal.EnumLite {
    Devices(0),
    Items(1),
    People(2),
    UNRECOGNIZED(-1);

    private final int value;

    SelectedTab(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static SelectedTab forNumber(int value) {
        for (SelectedTab v : values()) {
            if (v != UNRECOGNIZED && v.value == value) {
                return v;
            }
        }
        return null;
    }
}
