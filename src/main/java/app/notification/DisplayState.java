/*
 * Names the stages a notification display can reach, with a lookup by constant name.
 */
package app.notification;

import java.util.EnumSet;

public enum DisplayState {
    INCOMP_RESOURCE,
    INCOMP_GET_STATUS_API,
    INCOMP_DISPLAY,
    DISPLAYED,
    GONE,
    FAILED,
    CANCELED;

    /**
     * This is a case-sensitive scan that returns null, where valueOf would throw, for an unknown
     * or null name.
     */
    public static DisplayState fromName(String name) {
        for (DisplayState s : EnumSet.allOf(DisplayState.class)) {
            if (s.name().equals(name)) return s;
        }
        return null;
    }
}
