package app.task;

import app.logging.Logger2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConstraintTrackerTag {
    public static final String TAG;

    static {
        // Computed once at class load; a null result fails initialization here.
        String tagWithPrefix = Logger2.tagWithPrefix("ConstraintTracker");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"ConstraintTracker\")");
        TAG = tagWithPrefix;
    }
}
