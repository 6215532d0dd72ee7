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
    public final void write(byte[] bArr, int offset, int length) {
        // The sum check catches int overflow. For example, offset 1 with length Integer.MAX_VALUE
        // gives a negative sum.
        if (offset >= 0 && offset <= bArr.length && length >= 0 && offset + length <= bArr.length && offset + length >= 0) {
            this.byteCount += length;
            return;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final void write(byte[] bArr) {
        this.byteCount += bArr.length;
    }
}
