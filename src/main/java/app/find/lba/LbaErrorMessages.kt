package app.find.lba

import android.app.Activity
import android.view.View
import app.error.NearbyErrorCode
import com.google.android.material.snackbar.Snackbar
import com.samsung.android.app.find.R
import errorinfo.ErrorInfo

/**
 * Tells the user why turning an item's left behind alert on or off failed (the screen's
 * alertLiveData error): out of range, no connection, or the alert step itself, with the item's name.
 */
object LbaErrorMessages {
    @JvmStatic
    fun message(info: ErrorInfo, activity: Activity): String = when {
        info.nearby && info.code == NearbyErrorCode.OutOfRange.ordinal -> activity.getString(R.string.lba_error_out_of_range, info.deviceName)
        info.nearby && info.code == NearbyErrorCode.ConnectionFailed.ordinal -> activity.getString(R.string.lba_error_connection_failed, info.deviceName)
        else -> activity.getString(R.string.lba_error_failed, info.deviceName)
    }

    @JvmStatic
    fun showError(info: ErrorInfo, activity: Activity?, rootView: View) {
        if (activity == null) return
        Snackbar.make(rootView, message(info, activity), Snackbar.LENGTH_LONG).show()
    }
}
