package app.task;

import app.logging.Logger2;
import kotlin.jvm.internal.Intrinsics;

public abstract class BatteryChargingTag {
    public static final String TAG;

    static {
        // Computed once at class load; a null result fails initialization here.
        String tagWithPrefix = Logger2.tagWithPrefix("BatteryChrgTracker");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"BatteryChrgTracker\")");
        TAG = tagWithPrefix;
    }
}
