/*
 * Holds the prefixed log tag for constraint tracking, built once at class load, with a null result
 * from tagWithPrefix rejected.
 */
package app.task;

import androidx.work.Logger;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConstraintTrackerTag {
    public static final String TAG;

    static {
        String tagWithPrefix = Logger.tagWithPrefix("ConstraintTracker");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"ConstraintTracker\")");
        TAG = tagWithPrefix;
    }
}
