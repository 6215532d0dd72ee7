/*
 * Click handler for the buttons of an ObtaZoDialog, where kind selects the button. Both branches
 * first ask ConnectivityManager for an active network and, when there is none, start the
 * NoNetworkDialog activity instead. Kind 0 applies the guardian checks, marks loading with (true,
 * true) and requests with the flag "accept" == dialogType. Every other kind marks loading with
 * (false, true) and requests with "turn_off" == dialogType. Each request passes an
 * ObtaZoResultHandler built on the dialog; kind 0 gives it 1 and the other branch gives it 0.
 */
package app.obtazo.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import app.permission.FragmentNavigator
import app.find.ui.RepDeviceDialogFragment
import util.ActivityStarter
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.R

class NetworkCheckClickListener(val dialog: ObtaZoDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(view_: View) {
        when (kind) {
            0 -> {
                val context = dialog.requireContext()
                // "connectivity" is the value of Context.CONNECTIVITY_SERVICE, and a null
                // activeNetwork means there is no default network.
                val activeNetwork = (context.getSystemService("connectivity") as ConnectivityManager).activeNetwork
                if (activeNetwork != null) {
                    // For a guardian while guardianState is false, the dialog shows a toast and
                    // closes without sending any request.
                    if (dialog.callFrom == "guardian" && !(dialog.viewModel.guardianState.value as Boolean)) {
                        Toast.makeText(dialog.requireContext(), context.getString(R.string.family_share_guardian_unavailable), Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                        return
                    }
                    dialog.setButtonsLoading(true, true)
                    if (dialog.callFrom == "guardian" && dialog.viewModel.memberList.isNotEmpty()) {
                        // The result listener below is registered with the dialog as its lifecycle
                        // owner. It fires only while the dialog is at least started and is dropped
                        // once the dialog is destroyed.
                        FragmentNavigator.showRepDeviceDialog(dialog.requireActivity().supportFragmentManager, RepDeviceDialogFragment(), null, 0x18)
                        // Continue the request once the representative device dialog is closed.
                        dialog.requireActivity().supportFragmentManager.setFragmentResultListener("rep_device_dialog_dismiss", dialog) { _, _ ->
                            dialog.viewModel.requestObtaZo(
                                dialog.guardian, dialog.child, "accept" == dialog.dialogType,
                                ObtaZoResultHandler(dialog, 1)
                            )
                        }
                    } else {
                        // With no member list, or when not called as guardian, the request goes
                        // out right away.
                        dialog.viewModel.requestObtaZo(
                            dialog.guardian, dialog.child, "accept" == dialog.dialogType,
                            ObtaZoResultHandler(dialog, 1)
                        )
                    }
                } else {
                    val intent = Intent(context, NoNetworkDialog::class.java)
                    ActivityStarter.startActivity(context, intent, intent)
                }
            }
            else -> {
                val context = dialog.requireContext()
                val activeNetwork = (context.getSystemService("connectivity") as ConnectivityManager).activeNetwork
                if (activeNetwork != null) {
                    // Here the first flag is false, unlike the true passed on the accept path.
                    dialog.setButtonsLoading(false, true)
                    dialog.viewModel.requestObtaZo(
                        dialog.guardian, dialog.child, "turn_off" == dialog.dialogType,
                        ObtaZoResultHandler(dialog, 0)
                    )
                } else {
                    val intent = Intent(context, NoNetworkDialog::class.java)
                    ActivityStarter.startActivity(context, intent, intent)
                }
            }
        }
    }
}
