package app.log;

import android.os.Build;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers that write under one mutable TAG with a uniform "[class] function() - msg"
 * prefix.
 */
public final class Logger2 {
    public static final Logger2 INSTANCE = new Logger2();
    public static String TAG = "FindApp";
    /**
     * Computed once at class load from the build type.
     */
    public static final boolean IS_USER_BUILD = "user".equals(Build.TYPE);

    public static String format(String className, String functionName, String msg) {
        // For example format("A", "run", "x") gives "[A] run() - x".
        return "[" + className + "] " + functionName + "() - " + msg;
    }

    public static void debug(String className, String functionName, String msg) {
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(functionName, "functionName");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.d(TAG, format(className, functionName, msg));
    }

    /**
     * Only functionName and msg are null-checked here; a null className is printed as "null".
     */
    public static void error(String className, String functionName, String msg) {
        Intrinsics.checkNotNullParameter(functionName, "functionName");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.e(TAG, format(className, functionName, msg));
    }

    public static void info(String className, String functionName, String msg) {
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(functionName, "functionName");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.i(TAG, format(className, functionName, msg));
    }

    // On user builds the message is replaced by a placeholder.
    public static void infoMasked(String className, String functionName, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // The user-build check applies to the message only; class and function names are still
        // logged.
        Log.i(TAG, format(className, functionName, IS_USER_BUILD ? "($)" : msg));
    }

    /**
     * Only msg is null-checked; null names print as "null".
     */
    public static void verbose(String className, String functionName, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.v(TAG, format(className, functionName, msg));
    }

    /**
     * functionName is not null-checked and prints as "null" if absent.
     */
    public static void warn(String className, String functionName, String msg) {
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.w(TAG, format(className, functionName, msg));
    }
}
