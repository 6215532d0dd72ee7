package app.data.prefs;

import com.google.protobuf.Internal;

/** Whose items the item list shows (proto enum of the app's preferences store; missing from the tree). */
public enum ItemListOwner implements Internal.EnumLite {
    MY(0),
    FAMILY(1),
    OTHER(2),
    UNRECOGNIZED(-1);

    private final int value;

    ItemListOwner(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static ItemListOwner forNumber(int value) {
        for (ItemListOwner v : values()) {
            if (v != UNRECOGNIZED && v.value == value) {
                return v;
            }
        }
        return null;
    }
}
