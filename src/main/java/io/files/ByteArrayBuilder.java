/*
 * Byte output stream whose getBuffer returns the internal array itself, not a copy; only its first
 * size() bytes hold written data.
 */
package io.files;

import java.io.ByteArrayOutputStream;

import app.reflect2.k_2;

public final class ByteArrayBuilder extends ByteArrayOutputStream {
    public final byte[] getBuffer() {
        byte[] bArr = this.buf;
        k_2.e(bArr, "buf");
        return bArr;
    }

    public ByteArrayBuilder(int i) {
        super(i);
    }
}
