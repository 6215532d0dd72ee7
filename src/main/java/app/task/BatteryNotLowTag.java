package app.task;

import app.logging.Logger2;
import kotlin.jvm.internal.Intrinsics;

public abstract class BatteryNotLowTag {
    public static final String TAG;

    static {
        // Computed once at class load; a null result fails initialization here.
        String tagWithPrefix = Logger2.tagWithPrefix("BatteryNotLowTracker");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"BatteryNotLowTracker\")");
        TAG = tagWithPrefix;
    }
}
