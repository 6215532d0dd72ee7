package app.format;

/**
 * The app's shared string and hash-code helpers for data-class toString() and hashCode()
 * (outlined by the shrinker and called from the models under several package spellings).
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** Folds an object's hash into a running data-class hash: (value.hashCode() + hash) * multiplier. */
    public static int combineHashObject(int hash, int multiplier, Object value) {
        return (value.hashCode() + hash) * multiplier;
    }

    public static int addHash(int hash, int multiplier, Object value) {
        return combineHashObject(hash, multiplier, value);
    }

    public static int mixHash(int hash, int multiplier, Object value) {
        return combineHashObject(hash, multiplier, value);
    }

    /** Appends the last value and the closing text, then returns the finished string. */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object first, String separator, Object second, String suffix) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBoolean(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBooleanAndClose(StringBuilder builder, boolean value, String suffix) {
        return appendBoolean(builder, value, suffix);
    }

    public static String appendBooleanEnd(StringBuilder builder, boolean value, String suffix) {
        return appendBoolean(builder, value, suffix);
    }

    public static String finishWithBoolean(StringBuilder builder, boolean value, String suffix) {
        return appendBoolean(builder, value, suffix);
    }

    /** Starts a toString: prefix, first flag, separator, second flag, then the next field's label. */
    public static StringBuilder beginFlags(boolean first, String prefix, String separator, String nextLabel, boolean second) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(nextLabel);
        return builder;
    }

    public static StringBuilder beginToString(boolean first, String prefix, String separator, String nextLabel, boolean second) {
        return beginFlags(first, prefix, separator, nextLabel, second);
    }

    public static String concat(String first, Object second, String third, Object fourth) {
        return first + second + third + fourth;
    }

    /** prefix + value + suffix. */
    public static String wrapInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String format(int value, String prefix, String suffix) {
        return wrapInt(value, prefix, suffix);
    }
}
