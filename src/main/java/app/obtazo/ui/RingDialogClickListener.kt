/*
 * Handles clicks on the ring dialog's buttons, using the type given at construction. Type 0 is the
 * action button. Types 1 and 2 ask the view model to ring the left and right components, and any
 * other value rings the case. The action button reads the current value of ringStateFlow.
 * Depending on that state, it stops ringing, closes the dialog, or starts ringing. Starting first
 * checks the network and, for worn buds, asks for confirmation.
 */
package app.obtazo.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.device.RingState
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog

internal class RingDialogClickListener(
    private val fragment: RingDialogFragment, private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val self = fragment
        when (type) {
            // 동작 버튼
            0 -> {
                Logger2.logInfo(
                    "RingDialogFragment", "onClickActionButton",
                    "ring state = ${self.getViewModel().ringStateFlow.value?.state}"
                )
                when (self.getViewModel().ringStateFlow.value?.state) {
                    // In the Stopping state, ringing is stopped only when supportRingStop is true;
                    // otherwise the click just closes the dialog.
                    RingState.Stopping -> {
                        if (self.getViewModel().ringStateFlow.value?.supportRingStop == true) {
                            self.getViewModel().stopRinging()
                        } else {
                            self.dismiss()
                        }
                    }

                    RingState.Ringing -> {
                        // activeNetwork is null when there is no active network. In that case the
                        // NoNetworkDialog activity is opened and this dialog closes instead of
                        // ringing.
                        val networkCapabilities =
                            (self.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetwork
                        if (networkCapabilities != null) {
                            // Buds that are being worn need confirmation first. The second
                            // dialog's positive button starts ringing. Its Cancel button closes
                            // only that second dialog, leaving the ring dialog open.
                            if (self.getViewModel().ringStateFlow.value?.type == DeviceType.BUDS && self.getViewModel().ringStateFlow.value?.isRingOnWear == true) {
                                AlertDialogBuilder(self.requireContext()).setTitle(R.string.find_cannot_ring_device_buds_wearing_title)
                                    .setMessage(R.string.find_ring_device_buds_wearing_description)
                                    .setPositiveButton(R.string.turn_on_play_sound_to_buds_button) { _, _ -> self.getViewModel().startRinging() }
                                    .setNegativeButton(self.getString(R.string.general_cancel)) { dialog, _ -> dialog.dismiss() }.show()
                            } else {
                                self.getViewModel().startRinging()
                            }
                        } else {
                            val intent =
                                Intent(self.requireContext(), NoNetworkDialog::class.java)
                            self.requireContext().startActivitySafely(intent)
                            self.dismiss()
                        }
                    }

                    else -> {
                        // A null state or an error state closes the dialog; any other state leaves
                        // it open. The log line is written in both cases.
                        val errorState = self.getViewModel().ringStateFlow.value?.state
                        if (errorState == null || errorState.isErrorState()) {
                            self.dismiss()
                        }
                        Logger2.logInfo("RingDialogFragment", "onClickActionButton", "ring state error")
                    }
                }
            }
            // 왼쪽 버튼
            1 -> self.getViewModel().requestRing(ComponentType.L)
            // 오른쪽 버튼
            2 -> self.getViewModel().requestRing(ComponentType.R)
            // 케이스 버튼
            else -> self.getViewModel().requestRing(ComponentType.C)
        }
    }
}
