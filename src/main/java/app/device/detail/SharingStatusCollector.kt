/*
 * Feeds flow values into the sharing screen in one of two ways chosen by mode. Mode 0 reads each
 * value as a Boolean and switches the adapter's sharing-enabled state. Any other mode reads it as
 * a nullable failure cause; a non-null cause is logged and shown as a styled snackbar on the
 * activity's root view. If the content view or its root view is missing, an error is logged and no
 * snackbar is shown.
 */
package app.device.detail

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.deviceshare.SharingHolder
import app.log.Logger2
import app.snackbar.SnackbarBuilder
import app.util2.HelperUtils
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.FlowCollector

class SharingStatusCollector<T>(
    private val holder: SharingHolder,
    private val mode: Int,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (mode) {
            // The checked cast throws ClassCastException if a mode-0 flow emits anything but a
            // Boolean.
            0 -> holder.adapter.setSharingEnabled(value as Boolean)
            else -> {
                // A null cause stands for no failure, so nothing is logged or shown.
                val cause = value as String?
                if (cause != null) {
                    Logger2.logInfo("DetailShareList", "showSharingFailStatus", "cause = $cause")
                    val activity = holder.activity as AppCompatActivity
                    val message = activity.getString(2131886276)
                    val contentView = activity.findViewById<View>(android.R.id.content)
                    if (contentView != null) {
                        val rootView = contentView.rootView
                        if (rootView != null) {
                            val snackbar = SnackbarBuilder.make(rootView, message, -1, true)
                            // Applies the app's snackbar styling before it is shown
                            HelperUtils.styleSnackbar(snackbar.view as Snackbar.SnackbarLayout, 0, 0.9f, snackbar)
                            // Returning here skips the error log below, which is reached only when
                            // the content view or its root view is null.
                            return
                        }
                    }
                    Logger2.logError("SnackBarUtil", "showSnackBar", "content view is null!")
                }
            }
        }
    }
}
