/*
 * Static helpers with no shared state. They cover parsers from SVG unit and gradient-spread names
 * to 1-based codes, lookups from int codes to WorkManager-style names, hash combiners, and
 * string-building and logging shortcuts. There is also an expedited work-request builder, a
 * failure-result factory, null-check wrappers and a generic close routine.
 */
package app.util2;

import android.content.res.TypedArray;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import app.log.Logger2;

import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;

import kotlin.ResultKt;


public abstract class HelperUtils {
    /**
     * Returns a 1-based code in the order listed, px 1 through percent 9, so "cm" gives 5.
     * Matching is exact and case-sensitive, so "PX" throws IllegalArgumentException, and null
     * throws NullPointerException.
     */
    public static int parseUnit(String name) {
        if (name != null) {
            StringBuilder builder;
            if (name.equals("px")) {
                return 1;
            } else if (name.equals("em")) {
                return 2;
            } else if (name.equals("ex")) {
                return 3;
            } else if (name.equals("in")) {
                return 4;
            } else if (name.equals("cm")) {
                return 5;
            } else if (name.equals("mm")) {
                return 6;
            } else if (name.equals("pt")) {
                return 7;
            } else if (name.equals("pc")) {
                return 8;
            } else if (name.equals("percent")) {
                return 9;
            } else {
                builder = new StringBuilder();
                throw new IllegalArgumentException(builder.append("No enum constant com.caverock.androidsvg.SVG.Unit.").append(name).toString());
            }
        } else {
            throw new NullPointerException(new StringBuilder().append("Name").append(" is null").toString());
        }
    }

    /**
     * True only for codes 3, 4 and 6, which parseUnit assigns to "ex", "in" and "mm".
     */
    public static final boolean isSpecialUnit(int unit) {
        return unit == 3 || unit == 4 || unit == 6;
    }

    /**
     * Codes 1 to 3 give false and codes 4 and 5 give true. Any other code, 0 included, reaches
     * throw null, which raises NullPointerException.
     */
    public static boolean isTerminalState(int state) {
        boolean result;
        if (state == 1 || state == 2 || state == 3) {
            result = false;
        } else if (state == 4) {
            result = true;
        } else if (state != 5) {
            throw null;
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Arguments (2, 3, 1, 0.5) give 2*3 + 1 + 0.5 = 7.5.
     */
    public static double scaleAndSum(double value, double factor, double first, double second) {
        return value * factor + first + second;
    }

    /**
     * Adds Long.hashCode, which is (int)(value ^ value>>>32), then multiplies, wrapping on
     * overflow. Value 5 with hash 1 and multiplier 31 gives (5+1)*31 = 186.
     */
    public static int combineHashLong(int hash, int multiplier, long value) {
        return (Long.valueOf(value).hashCode() + hash) * multiplier;
    }

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false, so true with hash 0 and multiplier 31
     * gives 38161.
     */
    public static int combineHashBoolean(int hash, int multiplier, boolean value) {
        return (Boolean.valueOf(value).hashCode() + hash) * multiplier;
    }

    // Builds a one-time request for the worker class and marks it as expedited.
    public static OneTimeWorkRequest.Builder createPolicy(Class workerClass) {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(workerClass);
        // With 1 passed as present, this check never fires.
        checkNotNull(1, "policy");
        // When the expedited quota is used up, WorkManager runs the request as ordinary work
        // instead of rejecting it.
        builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
        return builder;
    }

    /**
     * Returns a Kotlin Result failure wrapping a new Exception; nothing is thrown, so callers must
     * inspect the returned value.
     */
    public static Object failedTask(String message) {
        return ResultKt.createFailure(new Exception(message));
    }

    /**
     * Appending an Object goes through String.valueOf, so a null object prints "null". For example
     * ("a=", 1, ", b=", 2) gives "a=1, b=2".
     */
    public static String concatWithObjects(String prefix, Object first, String separator, Object second) {
        return (new StringBuilder(prefix)).append(first).append(separator).append(second).toString();
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Returns the builder rather than a String so callers can keep appending. Value 42 with "id="
     * and ";" holds "id=42;".
     */
    public static StringBuilder buildLongString(long value, String prefix, String suffix) {
        return (new StringBuilder(prefix)).append(value).append(suffix);
    }

    /**
     * Treats 0 as absent and then throws Kotlin's parameter-null NullPointerException naming
     * paramName; any other value does nothing.
     */
    public static void checkNotNull(int present, String paramName) {
        if (present == 0) {
            Intrinsics.checkNotNullParameter(null, paramName);
        }
    }

    /**
     * Both ints are boxed as Integer; if the two keys are equal, secondValue overwrites
     * firstValue.
     */
    public static void putIntPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    /**
     * If index has no child, getChildAt returns null and setAlpha throws, so the snackbar is never
     * shown.
     */
    public static void setChildAlpha(Snackbar.SnackbarLayout layout, int index, float alpha, Snackbar builder) {
        layout.getChildAt(index).setAlpha(alpha);
        builder.show();
    }

    /**
     * Handles AutoCloseable, ExecutorService and TypedArray, and throws IllegalArgumentException
     * for anything else. ForkJoinPool.commonPool is skipped because shutting it down has no
     * effect.
     */
    public static void closeResource(Object resource) throws Exception {
        if (resource instanceof AutoCloseable) {
            ((AutoCloseable) resource).close();
        } else if (resource instanceof ExecutorService) {
            ExecutorService es = (ExecutorService) resource;
            if (es != ForkJoinPool.commonPool()) {
                boolean terminated = es.isTerminated();
                if (!terminated) {
                    es.shutdown();
                    // Keeps waiting after an interrupt, then restores the interrupt flag.
                    boolean interrupted = false;
                    while (!terminated) {
                        try {
                            terminated = es.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                // Only the first interrupt escalates to shutdownNow, which
                                // interrupts running tasks; later interrupts just continue the
                                // wait.
                                es.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else {
            if (!(resource instanceof TypedArray)) {
                throw new IllegalArgumentException();
            }
            ((TypedArray) resource).recycle();
        }
    }

    /**
     * Logs prefix followed by the decimal value under tag and subTag, so "count=" with 3 logs
     * "count=3".
     */
    public static void logFormattedInt(String prefix, String tag, String subTag, int value) {
        Logger2.logInfo(tag, subTag, (new StringBuilder(prefix)).append(value).toString());
    }

    public static void logPair(String prefix, String value, String tag, String subTag) {
        Logger2.logInfo(tag, subTag, (new StringBuilder(prefix)).append(value).toString());
    }

    public static void logConcat(String prefix, String first, String second, String tag, String subTag) {
        Logger2.logInfo(tag, subTag, (new StringBuilder(prefix)).append(first).append(second).toString());
    }

    public static void appendWithLong(StringBuilder builder, String prefix, long value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }

    /**
     * Appends in place with the long last, so ("a", "b", 7) adds "ab7".
     */
    public static void appendWithTrailingLong(StringBuilder builder, String first, String second, long value) {
        builder.append(first);
        builder.append(second);
        builder.append(value);
    }

    /**
     * Throws a plain NullPointerException whose message is name plus " must not be null", so
     * "view" gives "view must not be null".
     */
    public static void checkNotNullWithMessage(int present, String name) {
        if (present == 0) {
            Intrinsics.throwJavaNpe(concatStrings(name, " must not be null"));
        }
    }

    /**
     * Code 1 gives "LEGACY" and 2 gives "LATEST"; any other code gives the text "null", not a null
     * reference.
     */
    public static String policyName(int policy) {
        String name;
        if (policy != 1) {
            if (policy != 2) {
                name = "null";
            } else {
                name = "LATEST";
            }
        } else {
            name = "LEGACY";
        }

        return name;
    }

    /**
     * Codes 1 to 6 follow the order shown, so 3 gives "UNMETERED"; other codes give "null".
     */
    public static String networkTypeName(int networkType) {
        String name;
        switch (networkType) {
            case 1:
                name = "NOT_REQUIRED";
                break;
            case 2:
                name = "CONNECTED";
                break;
            case 3:
                name = "UNMETERED";
                break;
            case 4:
                name = "NOT_ROAMING";
                break;
            case 5:
                name = "METERED";
                break;
            case 6:
                name = "TEMPORARILY_UNMETERED";
                break;
            default:
                name = "null";
        }

        return name;
    }

    /**
     * For example, 4 gives "FAILED", and codes outside 1 to 6 give the text "null".
     */
    public static String workStateName(int state) {
        String name;
        switch (state) {
            case 1:
                name = "ENQUEUED";
                break;
            case 2:
                name = "RUNNING";
                break;
            case 3:
                name = "SUCCEEDED";
                break;
            case 4:
                name = "FAILED";
                break;
            case 5:
                name = "BLOCKED";
                break;
            case 6:
                name = "CANCELLED";
                break;
            default:
                name = "null";
        }

        return name;
    }

    /**
     * "pad", "reflect" and "repeat" map to 1, 2 and 3. Other names throw IllegalArgumentException
     * and null throws NullPointerException, as in parseUnit.
     */
    public static int parseSpread(String name) {
        if (name != null) {
            if (name.equals("pad")) {
                return 1;
            } else if (name.equals("reflect")) {
                return 2;
            } else if (name.equals("repeat")) {
                return 3;
            } else {
                throw new IllegalArgumentException(new StringBuilder().append("No enum constant com.caverock.androidsvg.SVG.GradientSpread.").append(name).toString());
            }
        } else {
            throw new NullPointerException("Name is null");
        }
    }
}
