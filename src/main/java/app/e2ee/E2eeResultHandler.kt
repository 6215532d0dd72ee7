/*
 * Serves as a callback for the e2ee settings screen and runs its body against that fragment, with
 * mode deciding what the incoming data means. In mode 0 the data is a device id string, and the
 * handler navigates to the QR screen with it. In any other mode the data is a one-shot loading
 * event carrying a device name and an error code, and the handler shows a matching snackbar once.
 * The return value is always Unit.
 */
package app.e2ee

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.util.LoadingState
import app.log.Logger2
import app.error.NearbyErrorCode
import app.privacy.DeviceIdMasker
import app.ui.snackbar.SnackbarBuilder
import app.util2.HelperUtils
import com.google.android.material.snackbar.Snackbar
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.settings.e2ee.E2eeSettingsFragment

class E2eeResultHandler(private val fragment : E2eeSettingsFragment, private val mode:Int) : (Any) -> Any {

    override fun invoke(data: Any): Any {
        with(fragment) {
            when (mode) {
                0 -> {
                    // A value that is not a String throws ClassCastException here.
                    val deviceId = data as String
                    findNavController().navigate(
                        R.id.action_e2ee_settings_to_e2eeQrFragment,
                        Bundle(1).apply { putString("device_id", deviceId) },
                        null,
                    )
                }

                else -> {
                    @Suppress("UNCHECKED_CAST")
                    val event = data as LoadingState<Pair<String, NearbyErrorCode>>
                    // Marking the event handled before reading it means a second delivery of the
                    // same object yields null and shows nothing.
                    if (event.hasBeenHandled.not()) {
                        event.hasBeenHandled = true
                        event.content
                    } else {
                        null
                    }?.let {
                        val name = it.first
                        val error = it.second
                        // Only a masked form of the name reaches the log.
                        Logger2.logError("E2eeSettingsFragment","applyViewModel","name: ${DeviceIdMasker.mask(name, false)} errorCode: $error")
                        val msg = when (error) {
                            // The internal-error message depends on the device class, decided by
                            // the tablet device-category system feature.
                            NearbyErrorCode.ERR_INTERNAL -> {
                                val isTablet =
                                    requireContext().packageManager.hasSystemFeature("com.samsung.feature.device_category_tablet")
                                if (isTablet) {
                                    getString(R.string.please_check_your_internet_connection_and_restart_galaxy_find_on_your_other_tablet_and_try_again)
                                } else {
                                    getString(R.string.please_check_your_internet_connection_and_restart_galaxy_find_on_your_other_device_and_try_again)
                                }

                            }

                            NearbyErrorCode.ERR_DUPLICATE -> {

                                // The device name fills the message's placeholder.
                                getString(R.string.s_is_already_registered_please_delete_existing_one_to_use_it_here, name)

                            }
                            else -> {
                                getString(R.string.unknown_error_title)

                            }
                        }
                        // The snackbar attaches to the root of the activity's content view; if
                        // that view is missing, only an error is logged.
                        requireActivity().findViewById<View?>(android.R.id.content)?.rootView?.let { v ->
                            SnackbarBuilder.make(v, msg, Snackbar.LENGTH_SHORT, true).apply {
                                HelperUtils.setChildAlpha(
                                    this.view as Snackbar.SnackbarLayout,
                                    0,
                                    0.9.toFloat(),
                                    this
                                )
                            }
                        } ?: Logger2.logError("SnackBarUtil", "showSnackBar", "content view is null!")
                    }
                }
            }
            return Unit
        }
    }
}
