/*
 * Maps each PushType ordinal to a switch case number: REQUEST 1, DELETE 2, PUSH 3, FAIL 4, SEND 5,
 * with any other constant left at 0.
 */
package app.geofence;

import com.samsung.android.app.find.core.model.geofence.PushType;

public abstract class PushTypeMap {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$geofence$PushType;

    static {
        int[] is = new int[PushType.values().length];
        // Every write is guarded alone, so a constant missing at run time costs only its own slot,
        // which then reads 0.
        try {
            is[PushType.REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PushType.DELETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PushType.PUSH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PushType.FAIL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[PushType.SEND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$geofence$PushType = is;
    }
}
