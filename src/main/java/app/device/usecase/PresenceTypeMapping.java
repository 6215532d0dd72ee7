/*
 * Maps each PresenceType ordinal to a switch case number: OFFLINE to 1, ONLINE to 2, and any other
 * constant to 0. A NoSuchFieldError for a constant missing at run time is swallowed.
 */
package app.device.usecase;

import com.samsung.android.app.find.core.model.type.PresenceType;

public abstract class PresenceTypeMapping {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$PresenceType;

    static {
        int[] map = new int[PresenceType.values().length];
        try {
            map[PresenceType.OFFLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PresenceType.ONLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$type$PresenceType = map;
    }
}
