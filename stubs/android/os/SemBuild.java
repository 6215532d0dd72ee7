// Stand-in for the maker's platform additions that this app calls (not served): the version fields
// Build.VERSION.SEM_INT and Build.VERSION.SEM_PLATFORM_INT, and the pop-over window calls of
// Activity, ActivityOptions and Configuration. The versions are read from the JVM system properties
// "ro.build.version.sem" and "ro.build.version.sep" (0 when unset, as on a stock platform). Pop-over
// is a floating-window mode a stock platform does not have: no window is ever in it, and asking for
// one fails as the missing platform method would.
package android.os;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.res.Configuration;
import android.graphics.Point;

public final class SemBuild {
    public static final int SEM_INT = SemSystemProperties.getInt("ro.build.version.sem", 0);
    public static final int SEM_PLATFORM_INT = SemSystemProperties.getInt("ro.build.version.sep", 0);

    private SemBuild() {
    }

    public static void semAdjustPopOverOptions(Activity activity, int[] widthDp, int[] heightDp, Point[] marginDp, int[] position) {
        throw new UnsupportedOperationException("pop-over windows are not available on this platform");
    }

    public static void semSetPopOverOptions(ActivityOptions options, int[] widthDp, int[] heightDp, Point[] marginDp, int[] position) {
        throw new UnsupportedOperationException("pop-over windows are not available on this platform");
    }

    public static boolean semIsPopOver(Configuration configuration) {
        return false;
    }
}
