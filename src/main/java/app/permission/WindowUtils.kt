/*
 * Groups stateless UI helpers: choosing light or dark system-bar icons, picking device and earbud
 * icon resources, building icon bitmaps from files or URLs with fallbacks, showing snackbars,
 * launching intents, comparing coordinates and shutting the app down. The three system-bar setters
 * all route through isBrightBackground, which decides from the style, the active theme package
 * setting and a background colour, then write the result to the window's insets controller.
 * getDeviceBitmap relies on getDeviceIconResId, which delegates earbuds to getUnitIconResId.
 * Nothing is cached or shared between calls apart from the singleton itself.
 */
package app.permission

import com.samsung.android.app.find.R

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.Window
import android.graphics.drawable.BitmapDrawable
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.WindowCompat
import androidx.work.WorkManager
import app.core.DeferredProvider
import com.bumptech.glide.Glide
import app.log.Logger2
import app.popover.PopOverUtil
import app.util.PlaceholderIcons
import app.util2.HelperUtils
import geo.model.Geolocation
import com.google.android.material.snackbar.Snackbar
import com.samsung.android.app.find.core.model.type.DeviceSubType
import com.samsung.android.app.find.core.model.type.DeviceType
import java.io.File
import kotlin.system.exitProcess

object WindowUtils {
    /**
     * Exposes the singleton itself as a plain static field for Java callers.
     */
    @JvmField
    val SECONDARY_INSTANCE: WindowUtils = WindowUtils
    
    /**
     * Masks uiMode down to its night bits, so only an explicit night-yes configuration counts as
     * dark; an undefined night mode is treated as light.
     */
    @JvmStatic
    fun isDarkMode(activity: Context): Boolean {
        return (activity.resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
    
    // Picks the insets controller implementation matching the running SDK level.
    private fun getWindowInsetsController(window: Window) =
        WindowCompat.getInsetsController(window, window.getDecorView())
    
    /**
     * Unlike setLightSystemBar, the dark flag here comes only from the configuration, and only the
     * navigation-bar icon appearance changes; true requests icons meant for a light background.
     */
    @JvmStatic
    fun setLightNavigationBar(
        activity: Context,
        window: Window,
        bgColor: Int, style: SystemBarStyle
    ) {
        val darkMode = isDarkMode(activity)
        val isLightColor = isBrightBackground(activity, window, style, darkMode, bgColor)
        Logger2.logInfo("WindowUtil", "setLightNavigationBar", isLightColor.toString())
        getWindowInsetsController(window).isAppearanceLightNavigationBars = isLightColor
    }
    
    /**
     * Status-bar counterpart of setLightNavigationBar, with the same decision path and the same
     * configuration-only dark flag.
     */
    @JvmStatic
    fun setLightStatusBar(
        activity: Context,
        window: Window,
        bgColor: Int, style: SystemBarStyle
    ) {
        val darkMode = isDarkMode(activity)
        val isLightColor = isBrightBackground(activity, window, style, darkMode, bgColor)
        Logger2.logInfo(
            "WindowUtil",
            "setLightStatusBar",
            "setLightStatusBar $isLightColor"
        )
        getWindowInsetsController(window).isAppearanceLightStatusBars = isLightColor
    }
    
    @JvmStatic
    fun setLightSystemBar(
        context: Context,
        window: Window,
        bgColor: Int, style: SystemBarStyle
    ) {
        // A DARK style is also treated as a dark theme here, although isBrightBackground already
        // returns false for DARK before it reads this flag.
        val isSystemThemeDark = isDarkMode(context) || style == SystemBarStyle.DARK
        val isLightColor =
            isBrightBackground(context, window, style, isSystemThemeDark, bgColor)
        Logger2.logInfo("WindowUtil", "setLightSystemBar", isLightColor.toString())
        // The status and navigation bars always receive the same value from this method.
        getWindowInsetsController(window).isAppearanceLightStatusBars = isLightColor
        getWindowInsetsController(window).isAppearanceLightNavigationBars = isLightColor
    }
    
    /**
     * NONE makes the outcome depend on the theme setting and the colour rather than on a forced
     * style.
     */
    @JvmStatic
    fun setLightSystemBarDefault(activity: Context, window: Window, bgColor: Int) {
        setLightSystemBar(activity, window, bgColor, SystemBarStyle.NONE)
    }
    
    /**
     * Returns true when system-bar icons should suit a light background. A forced DARK or LIGHT
     * style wins outright. Otherwise, with no active theme package the answer is the inverse of
     * isSystemThemeDark, and with one the brightness of a colour decides.
     */
    @JvmStatic
    fun isBrightBackground(
        context: Context, window: Window,
        style: SystemBarStyle, isSystemThemeDark: Boolean, bgColor: Int
    ): Boolean {
        var isBrightBackground = true
        when (style) {
            SystemBarStyle.DARK -> return false
            SystemBarStyle.LIGHT -> return true
            SystemBarStyle.NONE -> {}
        }
        
        val currentActiveTheme = Settings.System.getString(
            context.getContentResolver(), "current_sec_active_themepackage"
        )
        HelperUtils.logPair("theme - ", currentActiveTheme, "WindowUtil", "isDefaultTheme")
        // Both null and empty mean no theme package is set, so the theme flag alone decides.
        if (currentActiveTheme == null || currentActiveTheme.length == 0) {
            return !isSystemThemeDark
        } else {
            // From SDK 36 the caller's bgColor is used; on older levels the window's own
            // navigation bar colour is read, and bgColor is ignored.
            val defaultNavColor =
                if (Build.VERSION.SDK_INT >= 36) bgColor else window.getNavigationBarColor()
            // A colour counts as bright when its summed RGB channels reach 552.
            if ((Color.blue(defaultNavColor) + Color.red(defaultNavColor) + Color.green(
                    defaultNavColor
                )) < 552
            ) {
                // For example, white sums to 765 and stays bright, while 0xFF808080 sums to 384
                // and turns this false; alpha plays no part.
                isBrightBackground = false
            }
            Logger2.logInfo(
                "WindowUtil",
                "isBrightBg",
                "bgColor = " + defaultNavColor + " isBright = " + isBrightBackground
            )
            return isBrightBackground
        }
    }
    
    /**
     * Maps a device type to its default drawable. Only BUDS looks at deviceSubType and units, and
     * any type not listed throws NoWhenBranchMatchedException.
     */
    @JvmStatic
    fun getDeviceIconResId(
        type: DeviceType, deviceSubType: DeviceSubType?,
        units: String
    ): Int {
        when (type) {
            DeviceType.BUDS -> return getUnitIconResId(deviceSubType, units)
            DeviceType.PHONE -> return R.drawable.phone_default_icon_0
            DeviceType.PC -> return R.drawable.pc_default_icon_0
            DeviceType.TAB -> return R.drawable.tab_default_icon_0
            DeviceType.WATCH -> return R.drawable.watch_default_icon_0
            DeviceType.SPEN -> return R.drawable.spen_default_icon_0
            DeviceType.RING -> return R.drawable.ring_default_icon_0
            DeviceType.FIT -> return R.drawable.fit_default_icon_0
            DeviceType.VR -> return R.drawable.vr_default_icon_0
            DeviceType.AR -> return R.drawable.ar_default_icon_0
            else -> throw NoWhenBranchMatchedException()
        }
    }
    
    /**
     * The units values "C", "L" and "R" select a single-unit icon, with "C" ignoring the subtype;
     * any other value picks a whole-set icon. A null or unlisted subtype falls back to each
     * group's default.
     */
    @JvmStatic
    fun getUnitIconResId(deviceSubType: DeviceSubType?, unit: String): Int {
        when (unit) {
            "C" -> return R.drawable.unit_center_default
            "L" -> when (deviceSubType) {
                DeviceSubType.OPEN -> return R.drawable.unit_left_default
                DeviceSubType.CANAL -> return R.drawable.unit_left_headphone_default
                DeviceSubType.CANAL2 -> return R.drawable.unit_left_tws_headphone_default
                DeviceSubType.TWS_3RD_PARTY -> return R.drawable.unit_left_speaker
                DeviceSubType.CANAL3 -> return R.drawable.unit_left_buds3_default
                else -> return R.drawable.unit_left_default
            }
            
            "R" -> when (deviceSubType) {
                DeviceSubType.OPEN -> return R.drawable.unit_right_default
                DeviceSubType.CANAL -> return R.drawable.unit_right_headphone_default
                DeviceSubType.CANAL2 -> return R.drawable.unit_right_tws_headphone_default
                DeviceSubType.TWS_3RD_PARTY -> return R.drawable.unit_right_speaker
                DeviceSubType.CANAL3 -> return R.drawable.unit_right_buds3_default
                else -> return R.drawable.unit_right_default
            }
            
            else -> when (deviceSubType) {
                DeviceSubType.OPEN -> return R.drawable.bud_default_icon_0
                DeviceSubType.CANAL -> return R.drawable.headphone_default_icon_0
                DeviceSubType.CANAL2 -> return R.drawable.tws_headphone_default_icon_0
                DeviceSubType.TWS_3RD_PARTY -> return R.drawable.speaker_default_icon_0
                DeviceSubType.CANAL3 -> return R.drawable.buds3_default_icon_0
                else -> return R.drawable.phone_buds_default_icon_0
            }
        }
    }
    
    /**
     * Never returns null. It tries the image file at path, then the type's default drawable, then
     * a blank bitmap, each sized to a find_card_face_icon_size square.
     */
    @JvmStatic
    fun getDeviceBitmap(
        context: Context, path: String?, type: DeviceType,
        deviceSubType: DeviceSubType?
    ): Bitmap {
        // Passing no unit letter makes earbuds resolve to the whole-set icon rather than a single
        // side.
        val drawableResId =
            getDeviceIconResId(type, deviceSubType, "")
        val bitmapSize =
            context.getResources().getDimensionPixelSize(R.dimen.find_card_face_icon_size)
        var downloadedBitmap: Bitmap? = null
        // A null or empty path, a missing file, an undecodable file or any exception while
        // decoding leaves downloadedBitmap null and falls through to the default icon.
        if (!(path == null || path.isEmpty())) {
            try {
                if (File(path).exists()) {
                    val drawable: Drawable? = Drawable.createFromPath(path)
                    if (drawable != null) {
                        downloadedBitmap = drawable.toBitmap(
                            bitmapSize,
                            bitmapSize
                        )
                    }
                }
            } catch (e: Exception) {
                Logger2.logError(
                    "IconUtil", "getDeviceBitmap",
                    e.toString()
                )
                downloadedBitmap = null
            }
        }
        if (downloadedBitmap != null) {
            return downloadedBitmap
        } else {
            val fallbackDrawable: Drawable? = context.getResources().getDrawable(
                drawableResId, null
            )
            val fallbackBitmap: Bitmap? = if (fallbackDrawable != null) fallbackDrawable.toBitmap(
                bitmapSize,
                bitmapSize
            ) else null
            return if (fallbackBitmap != null) fallbackBitmap else {
                Logger2.logError("IconUtil", "createEmptyBitmap", "")
                // Last resort: an ARGB_8888 bitmap of the icon size, created with transparent
                // pixels and logged as an error.
                Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888)
            }
        }
    }
    
    /**
     * Returns a circle-cropped avatar loaded from url and scaled to the icon size. When url is
     * null or empty, or loading fails, it returns the placeholder avatar generated from name
     * instead, which can itself be null.
     */
    @JvmStatic
    fun getUserBitmap(
        context: Context, url: String?,
        name: String
    ): Bitmap? {
        var loadedBitmap: Bitmap?
        val bitmapSize =
            context.getResources().getDimensionPixelSize(R.dimen.find_card_face_icon_size)
        val placeholder: Bitmap? = PlaceholderIcons.createAvatarBitmap(context, name, false)
        var bitmap: Bitmap?
        if (url != null && !url.isEmpty()) {
            try {
                val glideRequestBuilder = Glide.with(context)
                    .asBitmap()
                    .circleCrop()
                val placeholderDrawable = BitmapDrawable(
                    context.getResources(), placeholder
                )
                val requestBuilder =
                    glideRequestBuilder.placeholder(placeholderDrawable)
                        .load(url).error(placeholder)
                val future = requestBuilder.submit()
                // get() blocks the calling thread until Glide finishes, so this method must run
                // off the main thread.
                val result: Bitmap = future.get()
                // Rescaling after circleCrop fixes the output at bitmapSize square, whatever the
                // size of the source image.
                bitmap = Bitmap.createScaledBitmap(
                    result,
                    bitmapSize,
                    bitmapSize, true
                )
            } catch (e: Exception) {
                Logger2.logError(
                    "IconUtil", "getUserBitmap",
                    e.toString()
                )
                bitmap = null
            }
            // The placeholder is the default; a successfully scaled bitmap replaces it, and any
            // exception, including interruption while waiting, leaves bitmap null.
            loadedBitmap = placeholder
            if (bitmap != null) {
                loadedBitmap = bitmap
            }
            return loadedBitmap
        } else {
            return placeholder
        }
    }
    
    @JvmStatic
    fun showCustomSnackbar(view: View, text: String?) {
        // Duration -1 is Snackbar.LENGTH_SHORT, and a null text becomes empty. The layout, index 0
        // and alpha 0.9 are handed to HelperUtils.setChildAlpha together with the snackbar.
        val snackbar: Snackbar = Snackbar.make(view, text ?: "", -1)
        val layout: Snackbar.SnackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        HelperUtils.setChildAlpha(layout, 0, 0.9f, snackbar)
    }
    
    /**
     * Returns false only when all three global animation scales are exactly 0; a missing setting
     * reads as 1.0 and so counts as enabled.
     */
    fun areAnimationsEnabled(context: Context): Boolean {
        return Settings.Global.getFloat(
            context.getContentResolver(),
            "window_animation_scale", 1.0f
        ) != 0.0f || Settings.Global.getFloat(
            context.getContentResolver(),
            "animator_duration_scale", 1.0f
        ) != 0.0f || Settings.Global.getFloat(
            context.getContentResolver(),
            "transition_animation_scale", 1.0f
        ) != 0.0f
    }
    
    /**
     * Returns null without showing anything when view is null. The 8 bit of flags suppresses
     * onClickListener; otherwise the listener runs on the main thread 5000 ms after show, whether
     * or not the snackbar is still visible, and nothing cancels it.
     */
    @JvmStatic
    fun showLongSnackbar(
        view: View?, text: String?, onClickListener: (() -> Unit)?,
        flags: Int
    ): Snackbar? {
        val targetListener = if ((flags and 8) == 0) onClickListener else null
        if (view != null) {
            // Duration 0 is Snackbar.LENGTH_LONG and -1 is LENGTH_SHORT; the selector is the
            // constant DeferredProvider.LONG, so the long branch is taken.
            val snackbar: Snackbar = when (DeferredProvider.LONG) {
                
                DeferredProvider.LONG -> Snackbar.make(view, text ?: "", 0)
                DeferredProvider.SHORT -> Snackbar.make(view, text ?: "", -1)
                else -> throw NoWhenBranchMatchedException()
            }
            snackbar.show()
            if (targetListener != null) {
                Handler(Looper.getMainLooper()).postDelayed(
                    Runnable {
                        targetListener()
                    }, 5000
                )
            }
            return snackbar
        }
        return null
    }
    
    /**
     * Builds an explicit intent bound to a fixed external package, with the app's name and a
     * first-launch flag as extras. The outcome arrives through the callback registered with
     * activityResultCallback, and launch throws ActivityNotFoundException if nothing in that
     * package handles the action.
     */
    @JvmStatic
    fun launchFamilyPasswordConfirm(
        activity: Context, activityResultCallback: ActivityResultLauncher<Intent>
    ) {
        val intent = Intent("com.samsung.android.samsungaccount.action.FAMILY_ORGANIZER_CONFIRM_PASSWORD")
        intent.setPackage("com.osp.app.signin")
        intent.putExtra("client_id", "YOUR_CLIENT_ID")
        intent.putExtra("app_name", activity.getResources().getString(R.string.app_name))
        intent.putExtra("first_launch", true)
        activityResultCallback.launch(intent)
    }
    
    /**
     * Compares both coordinates after flooring them to four decimal places, a cell of roughly 11 m
     * in latitude. For example, 37.56781 and 37.56789 both become 37.5678 and match, while
     * 37.56799 and 37.56801 fall in neighbouring cells and do not. Any coordinate of exactly 0.0
     * makes the result false.
     */
    @JvmStatic
    fun isSameLocation(myLoc: Geolocation, otherGeolocation: Geolocation): Boolean {
        val otherLongitude: Double = otherGeolocation.longitude
        val otherLatitude: Double = otherGeolocation.latitude
        val latitude: Double = myLoc.latitude
        val longitude: Double = myLoc.longitude
        if (latitude == 0.0 || longitude == 0.0 || otherLatitude == 0.0 || otherLongitude == 0.0) {
            return false
        } else {
            val multiplier = 10000.0
            return Math.floor(latitude * multiplier) / multiplier == Math.floor(
                otherLatitude * multiplier
            ) / multiplier && Math.floor(longitude * multiplier) / multiplier ==
                    Math.floor(otherLongitude * multiplier) / multiplier
        }
    }
    
    /**
     * Starts this app's own manage-list screen, passing actionType through as the action_type
     * extra. When PopOverUtil supplies no options bundle, the activity starts with default
     * options.
     */
    @JvmStatic
    fun openManageList(activity: AppCompatActivity, actionType: String?) {
        val intent = Intent("com.samsung.android.app.find.MANAGE_LIST")
        intent.setPackage(activity.getPackageName())
        intent.putExtra("action_type", actionType)
        val bundle = PopOverUtil.createActivityOptions(activity, false)
        if (bundle == null) {
            activity.startActivity(intent)
        } else {
            activity.startActivity(intent, bundle)
        }
    }
    
    /**
     * Cancels the unique sync work first, because WorkManager keeps scheduled work across process
     * death. It then finishes and removes every task of this app before ending the process with
     * status 0, so the call does not return.
     */
    @JvmStatic
    fun exitApp(context: Context) {
        Logger2.logInfo("Sync", "cancelAll", ">> HIT <<")
        val workManager = WorkManager.getInstance(context)
        workManager.cancelUniqueWork("SyncWorkName")
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (appTask in activityManager.getAppTasks()) {
            appTask.finishAndRemoveTask()
        }
        System.runFinalization()
        exitProcess(0)
    }
}
