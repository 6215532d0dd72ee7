/*
 * Formats Android log lines whose tag is a shared prefix plus the caller's tag and whose body is
 * "method - message". It also masks device identifiers before they are logged. isMac recognises
 * six colon-separated pairs of hex digits, and secureDeviceId uses that test to decide whether to
 * shorten an identifier.
 */
package com.samsung.android.mcf.proximity.common;

import android.text.TextUtils;
import android.util.Log;

import java.util.function.Supplier;
import java.util.regex.Pattern;

public class DLog {
    private static final String TAG = "[ProximitySDK_0.4.0]_";

    public static boolean isDebug() {
        return false;
    }

    public static boolean isPrintSecureLog() {
        return false;
    }

    public static boolean isMac(String deviceID) {
        if (TextUtils.isEmpty(deviceID)) {
            return false;
        }
        // The pattern is anchored at both ends, so only the whole string can match. For example,
        // "aa:BB:01:23:45:67" matches, but the same text with a trailing space does not. The
        // pattern is compiled again on every call.
        Pattern ipv4Pattern = Pattern.compile("^([0-9a-fA-F][0-9a-fA-F]:){5}([0-9a-fA-F][0-9a-fA-F])$");
        return ipv4Pattern.matcher(deviceID).find();
    }

    public static boolean isIpV4(String ipAddr) {
        return false;
    }

    public static void d(String tag, String methodName, String msg) {
        Log.d(TAG + tag, methodName + " - " + msg);
    }

    /**
     * The supplier is called every time this method runs, so the message is always built.
     */
    public static void d(String tag, String methodName, Supplier<String> msg) {
        Log.d(TAG + tag, methodName + " - " + msg.get());
    }

    public static void e(String tag, String methodName, String msg) {
        Log.e(TAG + tag, methodName + " - " + msg);
    }

    public static void i(String tag, String methodName, String msg) {
        Log.i(TAG + tag, methodName + " - " + msg);
    }

    /**
     * The secure part is appended after a fixed "($s)-" marker so it stands apart from the plain
     * message.
     */
    public static void is(String tag, String methodName, String msg, String secure) {
        Log.i(TAG + tag, methodName + " - " + msg + "  ($s)-" + secure);
    }

    public static void w(String tag, String methodName, String msg) {
        Log.w(TAG + tag, methodName + " - " + msg);
    }

    public static void ws(String tag, String methodName, String msg, String secure) {
        Log.w(TAG + tag, methodName + " - " + msg + "  ($s)-" + secure);
    }

    public static String secureMac(byte[] deviceId) {
        return "";
    }

    public static String secureMac(String deviceMac) {
        return deviceMac;
    }

    public static String secureIp(String deviceIp) {
        return "";
    }

    /**
     * Null gives an empty string, and any string that does not match the MAC pattern is returned
     * unchanged.
     */
    public static String secureDeviceId(String deviceId) {
        if (deviceId == null) {
            return "";
        }

        if (!DLog.isMac(deviceId)) {
            return deviceId;
        }

        if (17 != deviceId.length()) {
            return "";
        }

        // Only the tail from index 11 is kept. For "AA:BB:CC:DD:EE:FF" the result is "-:EE:FF".
        return "-" + deviceId.substring(11);
    }
}
