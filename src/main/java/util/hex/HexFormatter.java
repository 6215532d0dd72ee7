/*
 * Stateless function, normally used through INSTANCE: invoke takes any Number, narrows it to a
 * byte and formats it as two lowercase hex digits.
 */
package util.hex;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Formats a byte as a two-digit lowercase hex string
public final class HexFormatter extends Lambda implements Function1 {
    public static final HexFormatter INSTANCE = new HexFormatter(1);

    public HexFormatter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        // byteValue keeps the low 8 bits, and %02x prints a Byte unsigned, so 255 and -1 both give
        // ff, and 10 gives 0a.
        return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) obj).byteValue())}, 1));
    }
}
