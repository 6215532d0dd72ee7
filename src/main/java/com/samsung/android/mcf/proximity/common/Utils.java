/*
 * Small helpers: one creates an empty Bundle, and one renders bytes as uppercase hex with two
 * characters per byte.
 */
package com.samsung.android.mcf.proximity.common;

import android.os.Bundle;

public class Utils {

    final private static char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    public static Bundle createBundle() {
        return new Bundle();
    }

    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking to 0..255 keeps negative bytes valid as indexes: byte -1 becomes 255, which
            // renders as "FF".
            int v = bytes[i] & 0xFF;
            chars[i * 2] = HEX_ARRAY[v >>> 4];
            chars[i * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(chars);
    }
}
