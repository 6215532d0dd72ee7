package protobuf.encoder;

import java.io.OutputStream;

/** An {@link OutputStream} that discards its input and only counts the bytes written to it. */
public final class CountingOutputStream extends OutputStream {
    /**
     * encodeNested resets this to zero before each counting pass.
     */
    public long byteCount;

    @Override
    public final void write(int i) {
        this.byteCount++;
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) {
        // The sum check catches int overflow. For example, offset 1 with length Integer.MAX_VALUE
        // gives a negative sum.
        if (i >= 0 && i <= bArr.length && i2 >= 0 && i + i2 <= bArr.length && i + i2 >= 0) {
            this.byteCount += i2;
            return;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final void write(byte[] bArr) {
        this.byteCount += bArr.length;
    }
}
