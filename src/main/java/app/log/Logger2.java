/*
 * Writes Android log lines under one shared TAG in three shapes: "[class] function() - message",
 * "[tag] message" and "[tag] (id) message". A few core writers per level call Log directly, and
 * the many other names only forward to them. Overloads differ only in argument count, so error(a,
 * b) and error(a, b, c) produce different shapes. The masking forms replace the message with "($)"
 * on user builds. Only the log methods check the enabled flag, which can be changed at run time.
 */
package app.log;

import android.os.Build;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class Logger2 {
    public static final Logger2 INSTANCE = new Logger2();
    /**
     * This field is public and not final, and every method reads it at each call. Assigning it
     * changes the tag of every line written afterwards, from any caller.
     */
    public static String TAG = "FindApp";
    /**
     * Static fields initialise in textual order, so isReleaseBuild and enabled must stay below
     * this line. If they were moved above it, they would read false.
     */
    public static final boolean IS_USER_BUILD = "user".equals(Build.TYPE);

    /**
     * Builds the class-function shape. For example, format("Map", "load", "ok") gives "[Map]
     * load() - ok". A null part prints as "null".
     */
    public static String format(String className, String functionName, String msg) {
        return "[" + className + "] " + functionName + "() - " + msg;
    }

    /**
     * Throws on a null argument. Unlike log, it writes whatever the value of enabled.
     */
    public static void debug(String className, String functionName, String msg) {
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(functionName, "functionName");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.d(TAG, format(className, functionName, msg));
    }

    /**
     * Only functionName and msg are checked, so a null className prints as "[null]".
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
        // Only msg is checked. The placeholder replaces just the message; the class and function
        // names still print.
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.i(TAG, format(className, functionName, IS_USER_BUILD ? "($)" : msg));
    }

    /**
     * Only msg is checked, so a null className or functionName prints as "null".
     */
    public static void verbose(String className, String functionName, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.v(TAG, format(className, functionName, msg));
    }

    /**
     * Checks className and msg but not functionName.
     */
    public static void warn(String className, String functionName, String msg) {
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.w(TAG, format(className, functionName, msg));
    }

    /** The tag every spelling of this logger writes under, before the app sets its own TAG. */
    public static final String LOG_TAG = "FindApp";
    /** Same as IS_USER_BUILD, under the name some callers use. */
    public static final boolean isReleaseBuild = IS_USER_BUILD;
    /** Debug-level lines (log) are written only when this is on: off on user builds. */
    public static boolean enabled = !IS_USER_BUILD;

    /**
     * From here to logVisible, each method only forwards to a core writer. logInfoSafe and
     * logDetail both go through infoMasked.
     */
    public static String formatMessage(String className, String functionName, String msg) {
        return format(className, functionName, msg);
    }

    public static void logInfo(String className, String functionName, String msg) {
        info(className, functionName, msg);
    }

    /** A bare message, written without a class or function prefix. */
    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    public static void logDebug(String className, String functionName, String msg) {
        debug(className, functionName, msg);
    }

    public static void logError(String className, String functionName, String msg) {
        error(className, functionName, msg);
    }

    public static void logWarning(String className, String functionName, String msg) {
        warn(className, functionName, msg);
    }

    public static void warning(String className, String functionName, String msg) {
        warn(className, functionName, msg);
    }

    public static void logVerbose(String className, String functionName, String msg) {
        verbose(className, functionName, msg);
    }

    /** The message may carry user data: masked on user builds. */
    public static void logInfoSafe(String className, String functionName, String msg) {
        infoMasked(className, functionName, msg);
    }

    public static void logDetail(String className, String functionName, String msg) {
        infoMasked(className, functionName, msg);
    }

    public static void logApp(String className, String functionName, String msg) {
        info(className, functionName, msg);
    }

    public static void logDebugConstant(String className, String functionName, String msg) {
        debug(className, functionName, msg);
    }

    /** "that" followed by the visibility, for example "visibility:true". */
    public static void logVisible(Boolean visibility, String className, String functionName, String that) {
        debug(className, functionName, that + visibility);
    }

    /** A debug line, written only while enabled. */
    public static void log(String className, String functionName, String msg) {
        // enabled is read at each call, so changing it takes effect on the next line.
        if (enabled) {
            Log.d(TAG, format(className, functionName, msg));
        }
    }

    /** A debug line whose message is prefix + value, for example log("did: ", id, "A", "run"). */
    public static void log(String prefix, Object value, String className, String functionName) {
        log(className, functionName, prefix + value);
    }

    /**
     * The single-letter names below forward to the three-argument writers.
     */
    public static void d(String className, String functionName, String msg) {
        debug(className, functionName, msg);
    }

    public static void i(String className, String functionName, String msg) {
        info(className, functionName, msg);
    }

    public static void w(String className, String functionName, String msg) {
        warn(className, functionName, msg);
    }

    public static void v(String className, String functionName, String msg) {
        verbose(className, functionName, msg);
    }

    public static void e(String className, String functionName, String msg) {
        error(className, functionName, msg);
    }

    /** A message without a function name. */
    public static void e(String className, String msg) {
        // This method and the next two check no argument and omit the function part, giving "[Map]
        // msg". A null className prints as "[null]".
        Log.e(TAG, "[" + className + "] " + msg);
    }

    /** An info message without a function name. */
    public static void i(String className, String msg) {
        Log.i(TAG, "[" + className + "] " + msg);
    }

    /** A warning without a function name. */
    public static void w(String className, String msg) {
        Log.w(TAG, "[" + className + "] " + msg);
    }

    // Two-argument forms (tag, msg) and id forms (tag, id, msg), as the push and marketing code calls them.
    private static String tagged(String tag, String msg) {
        return "[" + tag + "] " + msg;
    }

    /**
     * Example: tagged("Push", "7", "hi") gives "[Push] (7) hi".
     */
    private static String tagged(String tag, String id, String msg) {
        return "[" + tag + "] (" + id + ") " + msg;
    }

    /**
     * Java picks these two-string writers over the three-string class-function writers by argument
     * count alone. Adding or dropping an argument at a call site therefore changes the shape of
     * the line.
     */
    public static void error(String tag, String msg) {
        Log.e(TAG, tagged(tag, msg));
    }

    public static void info(String tag, String msg) {
        Log.i(TAG, tagged(tag, msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(TAG, tagged(tag, msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(TAG, tagged(tag, msg));
    }

    public static void verbose(String tag, String msg) {
        Log.v(TAG, tagged(tag, msg));
    }

    /** A debug line, written only while enabled. */
    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(TAG, tagged(tag, msg));
        }
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    /**
     * trace, notice, warning and critical forward to verbose, info, warn and error.
     */
    public static void trace(String tag, String msg) {
        verbose(tag, msg);
    }

    public static void notice(String tag, String msg) {
        info(tag, msg);
    }

    public static void warning(String tag, String msg) {
        warn(tag, msg);
    }

    public static void critical(String tag, String msg) {
        error(tag, msg);
    }

    /**
     * The only method that uses Log.wtf. Depending on system settings, Android may treat that call
     * as serious enough to end the process.
     */
    public static void fatal(String tag, String msg) {
        Log.wtf(TAG, tagged(tag, msg));
    }

    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    /** The message may carry user data: masked on user builds. */
    public static void secure(String tag, String msg) {
        // Masked at info level in the tagged shape; the tag still prints on user builds.
        info(tag, IS_USER_BUILD ? "($)" : msg);
    }

    /**
     * Every method below this group forwards to one of these four writers, and logDetailed masks
     * its message first.
     */
    public static void errorWithId(String tag, String id, String msg) {
        Log.e(TAG, tagged(tag, id, msg));
    }

    public static void infoWithId(String tag, String id, String msg) {
        Log.i(TAG, tagged(tag, id, msg));
    }

    public static void warnWithId(String tag, String id, String msg) {
        Log.w(TAG, tagged(tag, id, msg));
    }

    public static void debugWithId(String tag, String id, String msg) {
        Log.d(TAG, tagged(tag, id, msg));
    }

    public static void errorFor(String tag, String id, String msg) {
        errorWithId(tag, id, msg);
    }

    public static void infoFor(String tag, String id, String msg) {
        infoWithId(tag, id, msg);
    }

    public static void warnFor(String tag, String id, String msg) {
        warnWithId(tag, id, msg);
    }

    public static void errorForId(String tag, String id, String msg) {
        errorWithId(tag, id, msg);
    }

    public static void infoForId(String tag, String id, String msg) {
        infoWithId(tag, id, msg);
    }

    public static void debugForId(String tag, String id, String msg) {
        debugWithId(tag, id, msg);
    }

    public static void infoForMessage(String tag, String id, String msg) {
        infoWithId(tag, id, msg);
    }

    public static void logNotice(String tag, String id, String msg) {
        infoWithId(tag, id, msg);
    }

    /** The message may carry user data: masked on user builds. */
    public static void logDetailed(String tag, String id, String msg) {
        // Masked at debug level. On user builds the tag and id still print; only msg is replaced.
        debugWithId(tag, id, IS_USER_BUILD ? "($)" : msg);
    }

    public static void eWithId(String tag, String id, String msg) {
        errorWithId(tag, id, msg);
    }

    public static void wWithId(String tag, String id, String msg) {
        warnWithId(tag, id, msg);
    }

    public static void dWithId(String tag, String id, String msg) {
        debugWithId(tag, id, msg);
    }
}
