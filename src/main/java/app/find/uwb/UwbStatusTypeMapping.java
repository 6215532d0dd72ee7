/*
 * Builds a table indexed by UwbStatusType ordinal for switch statements over that enum: Ranging
 * maps to 1, and every other constant keeps 0, which matches no case.
 */
package app.find.uwb;

import com.samsung.android.app.find.domain.model.pathfinder.UwbStatusType;

public abstract class UwbStatusTypeMapping {
    public static final int[] $SwitchMap$com$samsung$android$app$find$domain$model$pathfinder$UwbStatusType;

    static {
        int[] $EnumSwitchMapping = new int[UwbStatusType.values().length];
        try {
            $EnumSwitchMapping[UwbStatusType.Ranging.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$samsung$android$app$find$domain$model$pathfinder$UwbStatusType = $EnumSwitchMapping;
    }
}
