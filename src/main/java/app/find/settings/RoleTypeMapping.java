/*
 * Lookup table from RoleType ordinal to a small case number: OWNER maps to 1, CHILD to 2 and
 * MEMBER to 3. Any ordinal without an entry stays 0.
 */
package app.find.settings;

import com.samsung.android.app.find.core.model.type.RoleType;

public abstract class RoleTypeMapping {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$RoleType;

    static {
        // Sized from the enum's runtime constants, so every ordinal indexes the array safely.
        int[] ordinals = new int[RoleType.values().length];
        try {
            ordinals[RoleType.OWNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RoleType.CHILD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RoleType.MEMBER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$type$RoleType = ordinals;
    }
}
