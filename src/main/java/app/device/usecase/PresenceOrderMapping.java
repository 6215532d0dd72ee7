/*
 * Maps each PresenceType ordinal to a switch case number: ONLINE to 1, OFFLINE to 2, and any other
 * constant to 0. A constant missing at run time raises NoSuchFieldError, which is swallowed so
 * loading still succeeds.
 */
package app.device.usecase;

import com.samsung.android.app.find.core.model.type.PresenceType;

public abstract class PresenceOrderMapping {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$PresenceType;

    static {
        int[] map = new int[PresenceType.values().length];
        try {
            map[PresenceType.ONLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PresenceType.OFFLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$type$PresenceType = map;
    }
}
