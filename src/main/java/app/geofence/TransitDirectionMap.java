/*
 * Maps each TransitDirection ordinal to a switch case number: ENTER 1, EXIT 2, UNKNOWN 3; any
 * constant not listed stays 0.
 */
package app.geofence;

import com.samsung.android.app.find.core.model.geofence.TransitDirection;

public abstract class TransitDirectionMap {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$geofence$TransitDirection;

    static {
        int[] is = new int[TransitDirection.values().length];
        // A constant missing at run time throws NoSuchFieldError, caught here so only that slot
        // stays 0.
        try {
            is[TransitDirection.ENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransitDirection.EXIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TransitDirection.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$geofence$TransitDirection = is;
    }
}
