/*
 * Lets the shared parseInt reference act as a ToIntFunction, so "42" gives 42.
 */
package app.device.plugin;

import java.util.function.ToIntFunction;

public final class ParseIntFunctionAdapter implements ToIntFunction {
    @Override
    public final int applyAsInt(Object obj) {
        return ((Number) ParseIntFunction.PARSE_INT.invoke(obj)).intValue();
    }
}
