/*
 * Lookup table for switching on PresenceType. ONLINE's ordinal slot holds 1 and every other slot
 * 0. The catch leaves ONLINE's slot at 0 if that constant is missing at runtime.
 */
package app.detail;

import com.samsung.android.app.find.core.model.type.PresenceType;

public abstract class PresenceSwitchMap {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$PresenceType;

    static {
        int[] ordinals = new int[PresenceType.values().length];
        try {
            ordinals[PresenceType.ONLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$type$PresenceType = ordinals;
    }
}
