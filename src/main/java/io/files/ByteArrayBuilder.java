package io.files;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class ByteArrayBuilder extends ByteArrayOutputStream {
    /**
     * Returns the internal array itself, not a copy; only the first size() bytes hold written
     * data.
     */
    public final byte[] getBuffer() {
        byte[] bArr = this.buf;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bArr, "buf");
        return bArr;
    }

    public ByteArrayBuilder(int i) {
        super(i);
    }
}
