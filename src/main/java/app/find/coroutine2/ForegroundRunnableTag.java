/*
 * Holds one log tag, built once when the class loads, for foreground-runnable work logging; it has
 * no other state.
 */
package app.find.coroutine2;

import androidx.work.Logger;

import kotlin.jvm.internal.Intrinsics;

public abstract class ForegroundRunnableTag {
    public static final String TAG;

    static {
        String tagWithPrefix = Logger.tagWithPrefix("WorkForegroundRunnable");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"WorkForegroundRunnable\")");
        TAG = tagWithPrefix;
    }
}
