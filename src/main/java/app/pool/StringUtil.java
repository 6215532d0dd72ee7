/*
 * Static helpers that each do one step of building a hash code or a toString result. One group
 * folds a field into a running hash as (acc + hash) * multiplier. Another appends fixed sequences
 * of values to a caller's StringBuilder. There are also varargs joins, a bind-state name lookup,
 * dimension reads from a view's resources and a map put used in schema building. Callers chain the
 * hash steps by passing each result back as the next acc, and thread one StringBuilder through the
 * append steps until an ending helper such as appendAndBuild or endFormat returns its String.
 */
package app.pool;

import android.view.View;

import java.util.LinkedHashSet;
import java.util.Map;

/**
 * The app's shared outlined helpers (R8 outlines) for generated hashCode/toString bodies,
 * string building, dimension look-ups on views and Room schema maps.
 */
public final class StringUtil {

    /**
     * The private constructor blocks instances; there are no fields, so every member is static and
     * keeps no state between calls.
     */
    private StringUtil() {
    }

    /**
     * A null maps to 0, so a null field adds nothing before the multiplication.
     */
    private static int h(Object o) {
        return o == null ? 0 : o.hashCode();
    }

    // ---- hashCode steps: (acc + hash(value)) * multiplier ----

    public static int accumulateHash(int acc, int multiplier, Object value) {
        // Example: accumulateHash(1, 31, "a") gives (1 + 97) * 31 = 3038, since "a".hashCode() is
        // 97. Overflow wraps silently in int arithmetic, as hash codes expect.
        return (acc + h(value)) * multiplier;
    }

    /**
     * This and the other Object-valued helpers down to mixStringHash use exactly the same formula,
     * so any of them can replace another without changing a hash.
     */
    public static int addHash(int acc, int multiplier, Object value) {
        return (acc + h(value)) * multiplier;
    }

    public static int combineHash(int acc, int multiplier, Object value) {
        return (acc + h(value)) * multiplier;
    }

    public static int combineHashString(int acc, int multiplier, Object value) {
        return (acc + h(value)) * multiplier;
    }

    public static int d(int acc, int multiplier, Object value) {
        return (acc + h(value)) * multiplier;
    }

    public static int hashString(int acc, int multiplier, Object value) {
        return (acc + h(value)) * multiplier;
    }

    public static int hashWith(int acc, int multiplier, Object value) {
        return (acc + h(value)) * multiplier;
    }

    public static int hashWithString(int acc, int multiplier, Object value) {
        return (acc + h(value)) * multiplier;
    }

    public static int mixStringHash(int acc, int multiplier, Object value) {
        return (acc + h(value)) * multiplier;
    }

    /**
     * This is the same hash step with the value moved to the first parameter; it reads no
     * dimensions and does no rounding.
     */
    public static int roundToPx(Object value, int acc, int multiplier) {
        return (acc + h(value)) * multiplier;
    }

    // ---- hashCode steps for int fields: (acc + value) * multiplier ----

    public static int addIntHash(int value, int acc, int multiplier) {
        // The int itself serves as its hash. Example: addIntHash(5, 2, 31) gives (2 + 5) * 31 =
        // 217.
        return (acc + value) * multiplier;
    }

    /**
     * With three int arguments, Java picks this overload over combineHash(int, int, Object), and
     * here the first parameter is the value, not the accumulator.
     */
    public static int combineHash(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int combineHashInt(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int combineIntHash(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int hashInt(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int hashStep(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int hashWithInt(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    // ---- toString pieces: append value, text, value, text ----

    private static void append4(StringBuilder sb, Object a, Object b, Object c, Object d) {
        // Each part goes through append(Object), so a null part prints as "null" and is never
        // skipped.
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static void appendAll(StringBuilder sb, Object a, Object b, Object c, Object d) {
        append4(sb, a, b, c, d);
    }

    public static void appendBoolPair(StringBuilder sb, Object a, Object b, Object c, Object d) {
        append4(sb, a, b, c, d);
    }

    public static void appendBooleanPair(StringBuilder sb, Object a, Object b, Object c, Object d) {
        append4(sb, a, b, c, d);
    }

    public static void appendBooleans(StringBuilder sb, Object a, Object b, Object c, Object d) {
        append4(sb, a, b, c, d);
    }

    public static void appendField(StringBuilder sb, Object a, Object b, Object c, Object d) {
        append4(sb, a, b, c, d);
    }

    public static void appendFields(StringBuilder sb, Object a, Object b, Object c, Object d) {
        append4(sb, a, b, c, d);
    }

    public static void appendPair(StringBuilder sb, Object a, Object b, Object c, Object d) {
        append4(sb, a, b, c, d);
    }

    public static void appendPairs(StringBuilder sb, Object a, Object b, Object c, Object d) {
        append4(sb, a, b, c, d);
    }

    public static void appendParts(StringBuilder sb, Object a, Object b, Object c, Object d) {
        append4(sb, a, b, c, d);
    }

    public static void appendStringPair(StringBuilder sb, Object a, Object b, Object c, Object d) {
        append4(sb, a, b, c, d);
    }

    public static void appendStrings(StringBuilder sb, Object a, Object b, Object c, Object d) {
        append4(sb, a, b, c, d);
    }

    public static void appendWithTrailingString(StringBuilder sb, Object a, Object b, Object c, Object d) {
        append4(sb, a, b, c, d);
    }

    public static void p(StringBuilder sb, Object a, Object b, Object c, Object d) {
        append4(sb, a, b, c, d);
    }

    /**
     * The builder keeps its contents after toString, so calling this again on the same builder
     * appends after the earlier text.
     */
    public static String appendAndBuild(StringBuilder sb, Object value, Object end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /**
     * The long is appended as decimal digits.
     */
    public static String appendToString(StringBuilder sb, long value, Object end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /**
     * The char is appended as a character, not as its numeric code.
     */
    public static String i(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    // ---- string joins ----

    public static String concat(Object... parts) {
        // With no parts this returns the empty string; null parts print as "null".
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String join(Object... parts) {
        return concat(parts);
    }

    public static String joinFields(Object... parts) {
        return concat(parts);
    }

    public static String joinStrings(Object... parts) {
        return concat(parts);
    }

    public static String format(Object a, Object b) {
        return concat(a, b);
    }

    public static String f(Object a, Object b) {
        return concat(a, b);
    }

    /**
     * StringBuilder(String) throws on a null a, while a null b is appended as "null".
     */
    public static StringBuilder newBuilder(String a, String b) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        return sb;
    }

    /**
     * A null s throws, as with the StringBuilder(String) constructor.
     */
    public static StringBuilder toBuilder(String s) {
        return new StringBuilder(s);
    }

    /** Service bind states of BaseServiceConnection: 1 unbound, 2 binding, 3 bound. */
    public static String bindStateName(int state) {
        // An unknown state falls back to its number, so bindStateName(4) returns "4".
        switch (state) {
            case 1:
                return "UNBOUND";
            case 2:
                return "BINDING";
            case 3:
                return "BOUND";
            default:
                return String.valueOf(state);
        }
    }

    // ---- view dimensions (pixels, as read from the view's resources) ----

    public static Float getDimension(View view, int id) {
        // Resources.getDimension scales the value by the display metrics into pixels and throws
        // Resources.NotFoundException for an unknown id; the float is boxed to Float.
        return view.getResources().getDimension(id);
    }

    /**
     * This and the four helpers below delegate to getDimension, so each returns a pixel dimension
     * as a Float.
     */
    public static Float getColor(View view, int id) {
        return getDimension(view, id);
    }

    public static Float getColorFromResource(View view, int id) {
        return getDimension(view, id);
    }

    public static Float getDimensionPixelSize(View view, int id) {
        return getDimension(view, id);
    }

    public static Float getResourceValue(View view, int id) {
        return getDimension(view, id);
    }

    public static Float resolveResource(View view, int id) {
        return getDimension(view, id);
    }

    // ---- Room schema ----

    public static <V> LinkedHashSet putColumnReturnForeignKeys(Map<String, V> map, String name, V column) {
        // Putting an existing name replaces its earlier column, and each call returns a new empty
        // set.
        map.put(name, column);
        return new LinkedHashSet();
    }

    // ---- outlined steps of the places models' generated hashCode/toString ----

    public static int combineHashBoolean(int acc, int multiplier, boolean value) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so combineHashBoolean(0, 31,
        // true) is 38161.
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static int combineHashList(int acc, int multiplier, Object value) {
        return (acc + h(value)) * multiplier;
    }

    public static int finishHash(int acc, int multiplier, Object value) {
        return (acc + h(value)) * multiplier;
    }

    /**
     * Double.hashCode XORs the high and low halves of the bit pattern, so 0.0 and -0.0 hash
     * differently.
     */
    public static int combineHashDouble(double value, int acc, int multiplier) {
        return (acc + Double.hashCode(value)) * multiplier;
    }

    // new StringBuilder(first).append(a).append(second).append(b).append(third)
    public static StringBuilder startFields(Object a, String first, String second, String third, Object b) {
        // The constructor throws if first is null, while a null a or b prints as "null".
        return new StringBuilder(first).append(a).append(second).append(b).append(third);
    }

    /**
     * This produces the same text as startFields, but its parameters come in output order.
     */
    public static StringBuilder startFormat(String first, Object a, String second, Object b, String third) {
        return new StringBuilder(first).append(a).append(second).append(b).append(third);
    }

    /**
     * Both ints are appended as decimal text between the given strings.
     */
    public static void appendIntPair(StringBuilder sb, int a, String second, int b, String third) {
        sb.append(a).append(second).append(b).append(third);
    }

    /**
     * This is the same as the three-argument appendAndBuild, with the end typed as a String.
     */
    public static String endFormat(StringBuilder sb, Object value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    // ---- outlined steps of the account models' generated hashCode/toString ----

    public static int hashWithLong(int acc, int multiplier, long value) {
        // Long.hashCode XORs the two halves, so hashWithLong(0, 31, 4294967296L) is (0 + 1) * 31 =
        // 31.
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int hashWithBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    /**
     * The appended order is a, then second, then the long's decimal digits.
     */
    public static void appendStringsAndLong(StringBuilder sb, Object a, String second, long value) {
        sb.append(a).append(second).append(value);
    }

    public static void appendLongBetween(StringBuilder sb, String first, long value, String second) {
        sb.append(first).append(value).append(second);
    }

    /**
     * This five-argument overload appends four pieces and returns the whole builder as a String.
     */
    public static String appendAndBuild(StringBuilder sb, Object a, String second, Object b, String end) {
        return sb.append(a).append(second).append(b).append(end).toString();
    }
}
