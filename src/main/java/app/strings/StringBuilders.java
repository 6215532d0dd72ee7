package app.strings;

/**
 * The app's shared StringBuilder starters for data-class toString() (outlined by the shrinker and
 * called under more than one package spelling).
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** first + a + second + b + third, left open for more fields. */
    public static StringBuilder startBuilder(String first, Object a, String second, Object b, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(a);
        builder.append(second);
        builder.append(b);
        builder.append(third);
        return builder;
    }

    public static StringBuilder newBuilder(String first, Object a, String second, Object b, String third) {
        return startBuilder(first, a, second, b, third);
    }

    public static StringBuilder of(String first, Object a, String second, Object b, String third) {
        return startBuilder(first, a, second, b, third);
    }

    /** first + value + second, left open for more fields. */
    public static StringBuilder withLong(long value, String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(value);
        builder.append(second);
        return builder;
    }

    public static void appendLong(StringBuilder builder, String first, long value, String second) {
        builder.append(first);
        builder.append(value);
        builder.append(second);
    }
}
