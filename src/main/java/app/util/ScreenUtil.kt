/*
 * Screen-size and status-bar helpers that choose between the WindowMetrics and insets APIs from
 * API level R onward and the older Display and system-UI-flag APIs below it. The height helper
 * returns a fraction of the measured height. The width helper excludes side system-bar insets on
 * newer APIs. The status-bar helper hides the bar only for a phone in landscape.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.log.Logger2
import com.samsung.android.app.find.R
import com.samsung.android.app.SemMultiWindowManager

object ScreenUtil {

    /**
     * Before R, a nonzero multi-window mode uses the resources' display height instead of the real
     * display height. The result is truncated, for example 2340 × 0.33 = 772.2 → 772.
     */
    fun getScreenHeight(view: View, percent: Double): Int {
        val context = view.context
        val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        var screenHeight = -1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val m = wm.currentWindowMetrics
            screenHeight = m.bounds.height()
        } else {
            val multiWindowManager = SemMultiWindowManager()
            if (multiWindowManager.mode != 0) {
                screenHeight = context.resources.displayMetrics.heightPixels
            } else {
                val mDisplay = DisplayMetrics()
                @Suppress("DEPRECATION")
                wm.defaultDisplay.getRealMetrics(mDisplay)
                screenHeight = mDisplay.heightPixels
            }
        }
        Logger2.logDebug("ScreenUtil", "getScreenHeight", "$screenHeight")
        return (screenHeight * percent).toInt()
    }

    /**
     * From R onward the window width minus the left and right system-bar insets, counted even
     * while the bars are hidden: 2400 wide with a 132 px bar on the right gives 2268.
     */
    @Suppress("DEPRECATION")
    fun getScreenWidth(context: Context): Int {
        var width: Int
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val m = wm.currentWindowMetrics
            val internals = m.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            width = m.bounds.width() - internals.left - internals.right
        } else {
            val mDisplay = DisplayMetrics()
            wm.defaultDisplay.getMetrics(mDisplay)
            width = mDisplay.widthPixels
        }
        return width
    }

    /**
     * When hidden on R and later, the bar can be brought back transiently by a swipe.
     */
    fun updateStatusBar(activity: AppCompatActivity) {
        // the status bar is hidden only on a phone in landscape
        val statusBarVisibility = activity.resources.getBoolean(R.bool.tablet_config) ||
            activity.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController: WindowInsetsController? = activity.window.insetsController
            if (insetsController != null) {
                if(statusBarVisibility) {
                    insetsController.show(WindowInsets.Type.statusBars())
                } else {
                    insetsController.hide(WindowInsets.Type.statusBars())
                    insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
                }
            }
        } else {
            // It starts from the decor view's current flags, so bits set elsewhere are kept.
            var visibility : Int = activity.window.decorView.systemUiVisibility
            if(!statusBarVisibility) {
                visibility = visibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN
            }
            activity.window.decorView.systemUiVisibility = visibility
        }
    }
}
