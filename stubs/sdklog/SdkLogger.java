package sdklog;

import android.util.Log;

/**
 * Stand-in for the maker's Find SDK logger (not served), with only the members the app calls; it
 * writes to the Android log under the tag "FindSdk".
 */
public final class SdkLogger {
    public static boolean enabled = true;

    private SdkLogger() {
    }

    private static String line(String className, String method, String msg) {
        return "[" + className + "] " + method + " - " + msg;
    }

    public static void debug(String className, String method, String msg) {
        Log.d("FindSdk", line(className, method, msg));
    }

    public static void info(String className, String method, String msg) {
        Log.i("FindSdk", line(className, method, msg));
    }

    public static void verbose(String className, String method, String msg) {
        Log.v("FindSdk", line(className, method, msg));
    }

    public static void warn(String className, String method, String msg) {
        Log.w("FindSdk", line(className, method, msg));
    }

    public static void error(String className, String method, String msg) {
        Log.e("FindSdk", line(className, method, msg));
    }
}
