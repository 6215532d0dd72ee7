/*
 * Holds a non-null string as the unencrypted side of AesEcbCipher, typing it apart from ciphertext
 * Strings.
 */
package app.db.converter;

import kotlin.jvm.internal.Intrinsics;

public final class PlainText {
    private String value;

    public PlainText(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
