package maps

import android.content.Context
import android.content.pm.PackageManager
import app.data.prefs.AccountProvider
import app.device.ui.Navigation
import com.samsung.android.app.find.R

/**
 * The settings list's map-type helpers (SettingsBindingCollector): the title shown for the selected
 * map type, and whether that type can be used on this device.
 */
object Fragments {
    @JvmStatic
    fun getMapTitle(context: Context, navigation: Navigation): String = context.getString(
        when (navigation.mapType) {
            AccountProvider.KAKAO -> R.string.settings_map_kakao
            AccountProvider.NAVER -> R.string.settings_map_naver
            AccountProvider.ONE -> R.string.settings_map_one
            AccountProvider.T_GENERAL, AccountProvider.T_SKT -> R.string.settings_map_tmap
            AccountProvider.GOOGLE -> R.string.settings_map_google
            else -> R.string.settings_map_none
        }
    )

    /** No map type is always usable; any other needs its map app (Navigation.packageName) installed. */
    @JvmStatic
    fun isMapSupported(context: Context, navigation: Navigation): Boolean {
        if (navigation.mapType == AccountProvider.NONE) return true
        if (navigation.packageName.isEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(navigation.packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
