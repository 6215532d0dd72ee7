/*
 * Holds the suspending steps of the satellite share screen, picked by index, each working through
 * the fragment's view model. Index 1 restarts index 0 each time the fragment reaches STARTED.
 * Index 0 feeds each sharing action to a push handler and drops unfinished handling when a newer
 * action arrives. Index 2 handles a missing or present device id, and any other index starts
 * sharing when the share list has entries.
 */
package app.ui.satellite

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.devicedetail.SmpPushHandlerCoroutine
import app.find.ui.RepDeviceDialogFragment
import app.log.Logger2
import app.permission.FragmentNavigator
import app.permission.WindowUtils
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.satellite.SatelliteShareForegroundService
import com.samsung.android.app.find.ui.satellite.SatelliteShareLocationFragment
import kotlinx.coroutines.flow.collectLatest

private const val TAG = "SatelliteShareLocationFragment"

class SatelliteShareJob(
    private val fragment: SatelliteShareLocationFragment,
    private val index: Int
) {
    suspend fun run(): Any? = when (index) {
        0 -> {
            fragment.getViewModel().sharingAction
                .collectLatest(SmpPushHandlerCoroutine(fragment, null, 21))
        }
        1 -> {
            // repeatOnLifecycle cancels the collection when the fragment drops below STARTED and
            // relaunches it on the next start, suspending until the fragment is destroyed; it
            // follows the fragment's own lifecycle, not its view's.
            fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SatelliteShareJob(fragment, 0).run()
            }
        }
        2 -> {
            // The id comes from the use case at call time, not from the deviceId property the
            // click listener checked.
            fragment.getViewModel().getCurrentDeviceIdUseCase().let { deviceId ->
                if (deviceId.isBlank()) {
                    Logger2.logInfo(
                        TAG,
                        "showSetRepDeviceDialog",
                        "view = ${fragment.view}"
                    )

                    // Tablets, detected by a system feature flag, get the tablet wording of the
                    // same message.
                    val snackBarMessage = fragment.getString(
                        if (fragment.requireContext().packageManager
                                .hasSystemFeature("com.samsung.feature.device_category_tablet")
                        ) R.string.set_protected_device_for_new_version_tablet
                        else R.string.set_protected_device_for_new_version_phone
                    )
                    // The snackbar is attached to the root of the content view; if the activity
                    // has no content view, the message is only logged.
                    val rootView = fragment.requireActivity().findViewById<View>(android.R.id.content)?.rootView
                    if (rootView != null) {
                        WindowUtils.showCustomSnackbar(rootView, snackBarMessage)
                    } else {
                        Logger2.logError("SnackBarUtil", "showSnackBar", "content view is null!")
                    }
                } else {
                    FragmentNavigator.showRepDeviceDialog(
                        fragment.requireActivity().supportFragmentManager,
                        RepDeviceDialogFragment()
                    )
                }
            }
        }
        else -> {
            try {
                fragment.getViewModel().loadShareList().apply {
                    if (this@apply.isNotEmpty()) {
                        // The service starts only while the app is in the foreground; a non-empty
                        // list in the background does nothing.
                        if (FindApplication.isInForeground) {
                            fragment.requireContext().startForegroundService(
                                Intent(
                                    fragment.requireContext(),
                                    SatelliteShareForegroundService::class.java
                                )
                            )
                            // Flags 0 do not create the service on bind, so the connection depends
                            // on the service started just above, and this order must be kept.
                            fragment.requireContext().bindService(
                                Intent(
                                    fragment.requireContext(),
                                    SatelliteShareForegroundService::class.java
                                ),
                                fragment.serviceConnection,
                                0
                            )
                        }
                    } else {
                        // An empty share list shows the share-with-message dialog instead of
                        // starting the service.
                        fragment.showShareLocationWithMessageDialog()
                    }
                }
            } catch (e: Exception) {
                // Any failure while loading the list or starting or binding the service is logged
                // here and goes no further.
                Logger2.logError(TAG, "startSharing", "error : $e")
            }
        }
    }
}
