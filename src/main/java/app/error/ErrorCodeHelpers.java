/*
 * Static helpers that turn small integer codes into display names, test for permission codes,
 * evaluate two fixed arithmetic forms, and run a few map, string and logging shortcuts. The name
 * lookups return the literal text null for codes they do not know, while toTargetName and toIndex
 * throw instead.
 */
package app.error;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

public abstract class ErrorCodeHelpers {
    /**
     * 4 and 6 are the codes stAppErrorName calls NoPermission and PpNotSupported, and every other
     * code gives false.
     */
    public static final boolean isPermissionError(int i) {
        return i == 6 || i == 4;
    }

    public static String stAppErrorName(int i) {
        if (i == 1) {
            return "NotInstalled";
        }
        if (i == 2) {
            return "EmptyAppInfo";
        }
        if (i == 3) {
            return "LowVersion";
        }
        if (i == 4) {
            return "NoPermission";
        }
        if (i == 5) {
            return "PpNotAgreed";
        }
        if (i == 6) {
            return "PpNotSupported";
        }
        if (i == 7) {
            return "Unknown";
        }
        // Unknown codes give the four-letter string null, not a null reference, so concatenating
        // the result prints null.
        return "null";
    }

    public static String toTargetName(int i) {
        if (i == 1) {
            return "dvc";
        }
        if (i != 2) {
            // Only 1 and 2 are accepted, and any other code reaches throw null, which raises
            // NullPointerException.
            throw null;
        }
        return "uix";
    }

    /**
     * Maps 1, 2 and 3 to themselves, and any other value raises NullPointerException through throw
     * null.
     */
    public static int toIndex(int i) {
        if (i == 1) {
            return 1;
        }
        if (i != 2) {
            if (i != 3) {
                throw null;
            }
            return 3;
        }
        return 2;
    }

    public static String connectionStateName(int i) {
        if (i == 1) {
            return "Connected";
        }
        if (i == 2) {
            return "Nearby";
        }
        if (i == 3) {
            return "OutOfRange";
        }
        return "null";
    }

    public static String callableKindName(int i) {
        if (i == 1) {
            return "DECLARATION";
        }
        if (i == 2) {
            return "FAKE_OVERRIDE";
        }
        if (i == 3) {
            return "DELEGATION";
        }
        if (i == 4) {
            return "SYNTHESIZED";
        }
        return "null";
    }

    public static String jsonTokenName(int i) {
        if (i == 1) {
            return "BEGIN_ARRAY";
        }
        if (i == 2) {
            return "END_ARRAY";
        }
        if (i == 3) {
            return "BEGIN_OBJECT";
        }
        if (i == 4) {
            return "END_OBJECT";
        }
        if (i == 5) {
            return "NAME";
        }
        if (i == 6) {
            return "STRING";
        }
        if (i == 7) {
            return "NUMBER";
        }
        if (i == 8) {
            return "BOOLEAN";
        }
        if (i == 9) {
            return "NULL";
        }
        if (i == 10) {
            return "END_DOCUMENT";
        }
        return "null";
    }

    public static String xmlEventName(int i) {
        if (i == 1) {
            return "ELEMENT_BEGIN";
        }
        if (i == 2) {
            return "ELEMENT_NAME";
        }
        if (i == 3) {
            return "ELEMENT_END";
        }
        if (i == 4) {
            return "ATTRIBUTE_NAME";
        }
        if (i == 5) {
            return "ATTRIBUTE_VALUE";
        }
        if (i == 6) {
            return "ELEMENT_TEXT_CONTENT";
        }
        if (i == 7) {
            return "END_OF_DOCUMENT";
        }
        return "null";
    }

    public static double computeRatio(double d, double d2, double d3, double d4) {
        // Computes (d2·d + d3) / d4. Example: (2, 3, 4, 5) gives (6 + 4) / 5 = 2.0. A zero d4
        // yields infinity or NaN under double arithmetic, not an exception.
        return ((d2 * d) + d3) / d4;
    }

    public static double multiplyAdd(double d, double d2, double d3, double d4) {
        // Computes d·d2·d3 + d4. Example: (2, 3, 4, 5) gives 24 + 5 = 29.0.
        return (d * d2 * d3) + d4;
    }

    /**
     * Consumes one element and dereferences it, so a null element throws NullPointerException.
     * Otherwise it returns a new ClassCastException without throwing it, leaving the throw to the
     * caller.
     */
    public static ClassCastException unexpectedElement(Iterator iterator) {
        iterator.next().getClass();
        return new ClassCastException();
    }

    /**
     * Stores i boxed under key l, replacing any earlier value for that key, and returns j boxed,
     * ignoring the map's previous value.
     */
    public static Long putAndReturn(int i, HashMap map, Long l, long j) {
        map.put(l, Integer.valueOf(i));
        return Long.valueOf(j);
    }

    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * If the two keys are equal, the second put overwrites the first value.
     */
    public static void putPair(int firstKey, HashMap map, Integer firstValue, int secondKey, Integer secondValue) {
        map.put(Integer.valueOf(firstKey), firstValue);
        map.put(Integer.valueOf(secondKey), secondValue);
    }

    /**
     * Appends the exception's toString to the caller's builder, which stays modified, then logs
     * the whole builder at error level under tag str.
     */
    public static void logError(Exception exc, StringBuilder sb, String str) {
        sb.append(exc.toString());
        Log.e(str, sb.toString());
    }
}
