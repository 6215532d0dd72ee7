/*
 * Handles two buttons picked by index: index 0 starts or stops satellite location sharing, and any
 * other index logs and exits the app. Starting goes through checks in a fixed order: an active
 * network, then a non-blank device id with location enabled, then whether sharing is already
 * running. Each failed check takes its own path, and the sharing work runs in SatelliteShareJob
 * coroutines on the view lifecycle scope, so it is cancelled when the fragment's view is
 * destroyed.
 */
package app.ui.satellite

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.satellite.SatelliteShareForegroundService
import com.samsung.android.app.find.ui.satellite.SatelliteShareLocationFragment
import app.log.Logger2
import app.permission.WindowUtils
import app.util.IntentLauncher
import kotlinx.coroutines.launch

private const val TAG = "SatelliteShareLocationFragment"

class SatelliteShareClickListener(private val fragment: SatelliteShareLocationFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                Logger2.logDebug(TAG, "buttonStart", "start button")
                Logger2.logInfo(TAG, "startShareMyLocation", "startShareMyLocation")
                val connectivityManager =
                    fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetwork is null when there is no default network, which sends the click to
                // the no-network dialog below instead of any sharing step.
                if (connectivityManager.activeNetwork != null) {
                    fragment.getViewModel().deviceId.let { deviceId ->
                        if (!deviceId.isNullOrBlank() && fragment.getViewModel().isLocationEnabled) {
                            // The current action value must be an ActionRunnable: a null or other
                            // value throws here, outside the try below. True means sharing is
                            // running, so the click stops it.
                            when ((fragment.getViewModel().sharingAction.value as ActionRunnable).isRunning) {
                                true -> {
                                    try {
                                        // The service is stopped only while the app is in the
                                        // foreground; otherwise this click does nothing.
                                        if (FindApplication.isInForeground) {
                                            fragment.requireContext().stopService(
                                                Intent(
                                                    fragment.requireContext(),
                                                    SatelliteShareForegroundService::class.java
                                                )
                                            )
                                        }
                                    } catch (e: Exception) {
                                        Logger2.logError(TAG, "stopSharing", e.toString())
                                    }
                                }

                                // When sharing is not running, job 3 loads the share list and
                                // starts and binds the foreground service, or shows the share
                                // dialog when the list is empty.
                                false -> fragment.viewLifecycleOwner.lifecycleScope.launch {
                                    SatelliteShareJob(fragment, 3).run()
                                }
                            }
                        } else {
                            // A blank device id or disabled location runs job 2, which reads the
                            // current device id again to choose between a snackbar and
                            // RepDeviceDialogFragment.
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                SatelliteShareJob(fragment, 2).run()
                            }
                        }
                    }
                } else {
                    val context = fragment.requireContext()
                    val intent = Intent(context, NoNetworkDialog::class.java)
                    IntentLauncher.launch(context, intent, intent)
                }
            }

            else -> {
                Logger2.logDebug(TAG, "buttonCancel", "close button")
                WindowUtils.exitApp(fragment.requireContext())
            }
        }
    }
}
