package app.gms;

import java.util.Arrays;

/**
 * Implementation of {@code ByteArrayBase} that wraps a byte array.
 */
public final class ByteArrayHolder extends ByteArrayBase {

    public final byte[] bytes;

    /**
     * Instantiates new {@code ByteArrayHolder}; the base receives the first 25 bytes of
     * parameter {@code bytes}.
     *
     * @param bytes Byte array.
     * @throws NullPointerException if parameter {@code bytes} is null.
     */
    public ByteArrayHolder(byte[] bytes) {
        super(Arrays.copyOfRange(
                bytes,
                0,
                25));

        this.bytes = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return this.bytes;
    }
}
