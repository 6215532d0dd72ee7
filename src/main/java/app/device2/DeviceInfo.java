/*
 * Static helpers answer device, region, power and notification questions by querying Android
 * system services, the package manager, Samsung floating features and system properties read
 * through reflection. The region checks chain together: isRegionAllowed calls isChinaRegion, which
 * reads the country code through getCountryIsoCode and getSystemProperty, and may also consult
 * isSppForceActivation. Several helpers catch failures, log them and return false, null or -1, so
 * for those a failed lookup looks the same as a negative answer. isChannelBlocked instead throws
 * when the named channel does not exist. No state is kept between calls.
 */
package app.device2;

import android.content.pm.PackageManager;
import app.error.ErrorCodeHelpers;
import app.error2.ServerException;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.samsung.android.feature.SemFloatingFeature;

import app.log.Logger2;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

public abstract class DeviceInfo {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Reads the target SDK level from this app's own package info; a null context or a failed
     * lookup yields -1, so a negative result means unknown.
     */
    public static int getTargetSdkVersion(Context context) {
        if (context != null) {
            try {
                int i = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
                Logger2.i("a", "target version : " + i);
                return i;
            } catch (Exception e) {
                Logger2.e("a", e.getMessage());
            }
        }
        return -1;
    }

    /**
     * Fold devices and screens whose smallest width is at least 600dp get "type2", everything else
     * "type1"; a non-fold phone at 411dp gets "type1". The fold check runs first, so the context
     * is not read for fold devices.
     */
    public static String getContentsType(Context context) {
        if (isFoldDevice()) {
            Logger2.i("a", "isFoldDevice : true, contents type : type2");
            return "type2";
        }
        if (context.getResources().getConfiguration().smallestScreenWidthDp >= 600) {
            return "type2";
        }
        return "type1";
    }

    /**
     * Returns false only when the device reports neither the watch nor the vst category feature
     * and the manufacturer equals "samsung" ignoring case; every other combination yields true.
     */
    public static boolean isWatchOrNonSamsung(Context context) {
        if (!context.getPackageManager().hasSystemFeature("android.hardware.type.watch") && !context.getPackageManager().hasSystemFeature("com.samsung.feature.device_category_vst") && "samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            return false;
        }
        return true;
    }

    public static boolean isRegionAllowed() {
        // The literal's first character selects the rule: 'c' allows only China, 'g' allows
        // non-China regions or force activation, and any other character allows every region; this
        // literal starts with 'a', so the result is true.
        char c = "allArea".charAt(0);
        if (c != 'c') {
            return c != 'g' || isSppForceActivation() || !isChinaRegion();
        }
        return isChinaRegion();
    }

    /**
     * Error is caught as well as Exception, so a device without the floating-feature class reports
     * false instead of failing with a linkage error.
     */
    public static boolean isSppForceActivation() {
        try {
            String string = SemFloatingFeature.getInstance().getString("SEC_FLOATING_FEATURE_SMP_CONFIG_SPP_ACTIVATION_MODE");
            if (!TextUtils.isEmpty(string)) {
                Logger2.i("a", "spp activation feature : " + string);
            }
            return "force_activation_mode".equals(string);
        } catch (Exception | Error unused) {
            return false;
        }
    }

    /**
     * Accepts both the two-letter and three-letter forms of the code; a null code from a failed
     * lookup yields false.
     */
    public static boolean isChinaRegion() {
        String countryIsoCode = getCountryIsoCode();
        if (!"CN".equals(countryIsoCode) && !"CHN".equals(countryIsoCode)) {
            return false;
        }
        return true;
    }

    /**
     * Either the fold flag or the display-switch flag marks the device as foldable; a failure
     * while reading them is logged and treated as not foldable.
     */
    public static boolean isFoldDevice() {
        try {
            SemFloatingFeature instance = SemFloatingFeature.getInstance();
            if (!instance.getBoolean("SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_FOLDABLE_TYPE_FOLD")) {
                if (!instance.getBoolean("SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_WM_CONTROLS_DISPLAY_SWITCH")) {
                    return false;
                }
            }
            return true;
        } catch (Exception | Error e) {
            Logger2.w("a", "Fail to fetch fold feature. " + e.toString());
            return false;
        }
    }

    /**
     * An unknown package makes getPackageInfo throw; the error is logged and the result is false.
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        try {
            if (context.getPackageManager().getPackageInfo(pkgName, 0) != null) {
                return true;
            }
        } catch (Exception e) {
            ErrorCodeHelpers.logError(e, new StringBuilder("isPkgInstalled error. "), "a");
        }
        return false;
    }

    /**
     * True only when the application info says disabled; if the lookup throws, the app is treated
     * as enabled.
     */
    public static boolean isAppDisabled(Context context) {
        try {
            if (!context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).enabled) {
                return true;
            }
        } catch (Exception e) {
            ErrorCodeHelpers.logError(e, new StringBuilder("isAppDisabled error. "), "a");
        }
        return false;
    }

    public static boolean isSppPushApp(Context context) {
        if (context == null) {
            return false;
        }
        if ("com.sec.spp.push".equals(context.getPackageName())) {
            return true;
        }
        return false;
    }

    public static boolean isNotificationVisible(Context context, int notiId) {
        boolean z = false;
        // Scans every active notification without stopping early and compares only the id, so the
        // tag of a notification plays no part.
        for (StatusBarNotification id : ((NotificationManager) context.getSystemService("notification")).getActiveNotifications()) {
            if (id.getId() == notiId) {
                z = true;
            }
        }
        Logger2.i("a", "notification(" + notiId + ") visible : " + z);
        return z;
    }

    /**
     * The app-wide importance is checked before the channel, and importance 0 at either level
     * means blocked.
     */
    public static boolean isChannelBlocked(Context context, String channelId) throws ServerException {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager == null) {
            return false;
        }
        if (notificationManager.getImportance() == 0) {
            return true;
        }
        // An empty channel id names no channel, so only the app-level setting decides.
        if (TextUtils.isEmpty(channelId)) {
            return false;
        }
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
        if (notificationChannel != null) {
            if (notificationChannel.getImportance() == 0) {
                return true;
            }
            return false;
        }
        // A channel that was never created is raised as ServerException rather than reported as
        // not blocked.
        Logger2.e("a", "channel not created : " + channelId);
        throw new ServerException();
    }

    public static boolean isDataSaverOn(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        boolean z = false;
        // Only the fully enabled restriction counts; a whitelisted or disabled background status
        // reports data saver off.
        if (connectivityManager != null && connectivityManager.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED) {
            z = true;
        }
        if (z) {
            Logger2.i("a", "data saver mode on");
        }
        return z;
    }

    public static boolean isPowerSaveOn(Context context) {
        boolean z;
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        if (powerManager == null || !powerManager.isPowerSaveMode()) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            Logger2.i("a", "power save mode on");
        }
        return z;
    }

    /**
     * A non-empty value is trimmed, an empty or null property is returned unchanged, and a
     * reflection failure is logged and gives null.
     */
    public static String getCountryIsoCode() {
        try {
            String systemProperty = getSystemProperty("ro.csc.countryiso_code");
            if (!TextUtils.isEmpty(systemProperty)) {
                return systemProperty.trim();
            }
            return systemProperty;
        } catch (Exception e) {
            Logger2.w("a", "get country iso code fail. " + e);
            return null;
        }
    }

    /**
     * Calls the static get(String) of the hidden SystemProperties class by reflection; the class
     * object passed as receiver is ignored by a static call. All reflection exceptions propagate
     * to the caller.
     */
    public static String getSystemProperty(String key) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> cls = Class.forName("android.os.SystemProperties");
        return (String) cls.getMethod("get", new Class[]{String.class}).invoke(cls, new Object[]{key});
    }

    /**
     * Returns the first three characters of the operator code, the mobile country code, only when
     * the SIM is ready and the code is longer than three characters; "310260" gives "310", while a
     * three-character code gives null.
     */
    public static String getMccFromSim(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        if (telephonyManager == null || telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return null;
        }
        String simOperator = telephonyManager.getSimOperator();
        if (!TextUtils.isEmpty(simOperator) && simOperator.length() > 3) {
            return simOperator.substring(0, 3);
        }
        return null;
    }

    /**
     * Joins language and country with an underscore, as in "en_US"; a locale without a country
     * yields "en_".
     */
    public static String getLocaleTag() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage().trim() + '_' + locale.getCountry().trim();
    }

    public static Bundle getPackageMetaData(Context context, String str) {
        // A null or empty package name is logged and returns null before any lookup.
        if (TextUtils.isEmpty(str)) {
            Logger2.w("a", "fail to get metadata. package is null");
            return null;
        }
        try {
            // The metadata may still be null when the package declares none.
            return context.getPackageManager().getApplicationInfo(str, PackageManager.GET_META_DATA).metaData;
        } catch (Exception e) {
            // An unknown package lands here and also returns null, so callers cannot tell it apart
            // from a package without metadata.
            Logger2.w("a", "fail to get metadata. " + e.toString());
            return null;
        }
    }
}
