package app.data.prefs;

import com.google.protobuf.Internal;

/** Device kinds whose notify-me-when-found popup was shown (proto enum of the app's preferences store; missing from the tree). */
public enum NotifyMeFoundPopup implements Internal.EnumLite {
    PHONE(0),
    TAB(1),
    WATCH(2),
    BUDS(3),
    SPEN(4),
    PC(5),
    UNRECOGNIZED(-1);

    private final int value;

    NotifyMeFoundPopup(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static NotifyMeFoundPopup forNumber(int value) {
        for (NotifyMeFoundPopup v : values()) {
            if (v != UNRECOGNIZED && v.value == value) {
                return v;
            }
        }
        return null;
    }
}
