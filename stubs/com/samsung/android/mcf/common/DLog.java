// Stand-in for the maker's MCF SDK log helper (not served): only the members this app calls.
package com.samsung.android.mcf.common;

import android.util.Log;

public final class DLog {
    public static final boolean PRINT_SECURE_LOG = false;
    private static String appName = "MCF";

    private DLog() {
    }

    public static void setAppName(String name) {
        appName = name;
    }

    private static String line(String method, String msg) {
        return "[" + appName + "] " + method + " " + msg;
    }

    public static void d(String tag, String method, String msg) {
        Log.d(tag, line(method, msg));
    }

    public static void i(String tag, String method, String msg) {
        Log.i(tag, line(method, msg));
    }

    public static void w(String tag, String method, String msg) {
        Log.w(tag, line(method, msg));
    }

    public static void e(String tag, String method, String msg) {
        Log.e(tag, line(method, msg));
    }

    public static void e(String tag, String method, Exception e) {
        Log.e(tag, line(method, String.valueOf(e)), e);
    }

    /** Masks a MAC address for logs, keeping only its last two octets. */
    public static String secureMac(String mac) {
        if (mac == null || mac.length() < 5) {
            return mac;
        }
        return "XX:XX:XX:XX:" + mac.substring(mac.length() - 5);
    }
}
