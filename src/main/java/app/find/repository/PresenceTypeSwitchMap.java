/*
 * Builds a table indexed by PresenceType ordinal in which OFFLINE maps to 1, UNKNOWN maps to 2,
 * and every other slot stays 0.
 */
package app.find.repository;

import com.samsung.android.app.find.core.model.type.PresenceType;

/**
 * Ordinal lookup table for switches over PresenceType.
 */
public abstract class PresenceTypeSwitchMap {

    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$PresenceType;

    static {
        // The table is sized from values(), so an enum with 4 constants gives length 4.
        int[] table = new int[PresenceType.values().length];
        // A missing constant throws NoSuchFieldError, which is caught so its slot stays 0 and
        // class setup still finishes.
        try {
            table[PresenceType.OFFLINE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            table[PresenceType.UNKNOWN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$samsung$android$app$find$core$model$type$PresenceType = table;
    }
}
