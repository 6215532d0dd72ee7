// Stand-in for the maker's MCF SDK utilities (not served): only the members this app calls.
package com.samsung.android.mcf.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.PersistableBundle;

public final class Utils {
    public static final boolean DEBUG = false;
    static final String MCF_PACKAGE = "com.samsung.android.mcfserver";

    private Utils() {
    }

    /** Combines the service id with the open (one-way) and two-way flags in its two top bits. */
    public static int getBleServiceId(int serviceId, boolean isOpen, boolean isTwoWay) {
        int id = serviceId & 0x3FFF;
        if (isOpen) {
            id |= 0x8000;
        }
        if (isTwoWay) {
            id |= 0x4000;
        }
        return id;
    }

    public static long getMcfVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(MCF_PACKAGE, 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return -1;
        }
    }

    public static boolean hasNoPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasUWB(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.uwb");
    }

    public static boolean hasUWBPermission(Context context) {
        return !hasNoPermission(context, "android.permission.UWB_RANGING");
    }

    public static PersistableBundle createPersistableBundle() {
        return new PersistableBundle();
    }

    /** Rethrows a callback failure when it happened on the main thread; otherwise it is dropped. */
    public static void throwOnMainThread(Exception e) {
        if (Looper.getMainLooper() != null && Looper.getMainLooper().isCurrentThread()) {
            throw new RuntimeException(e);
        }
    }

    public static String byteArrayToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    public static byte[] hexStringToByteArray(String hex) {
        if (hex == null) {
            return null;
        }
        int len = hex.length() / 2;
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }
}
