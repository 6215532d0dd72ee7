/*
 * Function reference to Integer.parseInt that can be used as a one-argument function. invoke casts
 * its argument to String, so any other type fails with a ClassCastException, and text that is not
 * a whole number throws a NumberFormatException.
 */
package app.device.plugin;

import kotlin.jvm.functions.Function1;

public final class ParseIntFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public static final ParseIntFunction PARSE_INT = new ParseIntFunction(1, 0, Integer.class, "parseInt", "parseInt(Ljava/lang/String;)I");

    @Override
    public final Object invoke(Object obj) {
        return Integer.parseInt((String) obj);
    }

    public ParseIntFunction(int arity, int flags, Class owner, String name, String signature) {
        super(arity, owner, name, signature, flags);
    }
}
