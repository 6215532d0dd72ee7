/*
 * Runs one fragment job chosen by the case number, from the fragment's view-model flows,
 * permission checks and dialogs. Cases 0 and 3 collect flows until they are cancelled. Case 1
 * wraps case 0 in the view lifecycle. Case 2 either marks the account linked or shows a blocking
 * dialog whose confirm button starts case 4. The instances share the fragment's updateCheckValue,
 * permissionDialog2 and rationaleDialog, so repeated runs reuse a dialog that is still showing
 * instead of stacking a new one.
 */
package app.obtazo.ui

import android.Manifest
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.log.Logger2
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.find.core.model.type.GalaxyStoreResultType
import com.samsung.android.app.find.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Any case outside 0 to 4 behaves like case 5.
 */
internal class MainFragmentCoroutine(
    private val fragment: MainFragment,
    val case : Int
) {

    // Opens the app's page in the store (set before the attachment check, so the answer is kept even
    // when the page cannot be opened).
    fun openStoreUpdate() {
        fragment.updateCheckValue = true
        if (!fragment.isAdded) {
            Logger2.logError("MainFragment", "checkAppUpdate", "Fragment is not attached to an activity")
            return
        }
        val deepLink = "/?source=" + fragment.getString(R.string.app_id) + "&fsOrigin=stubUpdateCheck&fsUpdateType=self"
        val intent = android.content.Intent()
        intent.data = android.net.Uri.parse("samsungapps://ProductDetail/com.samsung.android.app.find" + deepLink)
        intent.putExtra("type", "cover")
        // new task, clear top, include stopped packages
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or android.content.Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        // When no activity handles the store URI, the exception is logged and the method returns
        // normally.
        try {
            fragment.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            Logger2.logError("MainFragment", "checkAppUpdate", "ActivityNotFoundException - " + e)
        }
    }

    /**
     * Suspends for as long as the chosen job runs: cases 0 and 3 do not return while their flows
     * stay open, and case 1 returns only when the view lifecycle is destroyed.
     */
    suspend operator fun invoke(){
        when(case) {
            0 -> {
                fragment.mainViewModel.errorFlow.collectLatest { error ->
                    // An error is logged and cleared, so the next one is seen again.
                    if (error == true) {
                        Logger2.logError("MainFragment", "errorFlow", "error reported")
                        fragment.mainViewModel.errorFlowSource.value = false
                    }
                }
            }
            1 -> {
                // Each drop below STARTED cancels the case-0 collector, and each return to STARTED
                // starts a new one, so errors are handled only while the view is started.
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    MainFragmentCoroutine(fragment, 0)()
                }
            }
            2 -> {
                // The && binds tighter than ||, so the SDK check guards only the notification
                // permission. Any missing permission ends this case with no dialog.
                if (!fragment.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                    || !fragment.isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    || !fragment.isPermissionGranted(Manifest.permission.READ_CONTACTS)
                    || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !fragment.isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)
                ) {
                    return
                }
                // `!= false` treats null the same as true, so only an explicit false leads to the
                // dialog.
                if (fragment.mainViewModel.fmmCurrentDeviceService.getCurrentDeviceAllowToBeFound() != false) {
                    fragment.mainViewModel.isAccountLinkedSource.update { true }
                    fragment.permissionDialog2?.dismiss()
                } else {
                    val dialog = fragment.permissionDialog2
                    // A dialog that is still showing is kept; a missing or dismissed one is
                    // rebuilt and stored for the next run.
                    if (dialog == null || !dialog.isShowing) {
                        val alertDialogBuilder = AlertDialog.Builder(fragment.requireContext())
                        val isTablet = fragment.requireContext().packageManager.hasSystemFeature("com.samsung.feature.device_category_tablet")
                        alertDialogBuilder.setMessage(if (isTablet) R.string.setting_activation_need_loc_share_mobile_message_tab else R.string.setting_activation_need_loc_share_mobile_message)
                        alertDialogBuilder.setPositiveButton(R.string.setting_activation_need_loc_share_mobile_set, { _, _ ->
                            // Runs in a fresh scope, so the work goes on after the dialog and fragment are gone.
                            kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch { MainFragmentCoroutine(fragment, 4)() }
                        })
                        // The dialog cannot be cancelled, so the user must choose: confirm runs
                        // case 4, and cancel closes the activity.
                        alertDialogBuilder.setNegativeButton(R.string.popup_cancel, { _, _ -> fragment.activity?.finish() })
                        alertDialogBuilder.setCancelable(false)
                        fragment.permissionDialog2 = alertDialogBuilder.show()
                    }
                }
            }
            3 -> {
                fragment.mainViewModel.recentVersionResult.collectLatest { result ->
                    if (result == GalaxyStoreResultType.CRITICAL_UPDATE || (result == GalaxyStoreResultType.UPDATE_AVAILABLE && !fragment.updateCheckValue)) {
                        val shown = fragment.rationaleDialog
                        // collectLatest may deliver several results, but a dialog that is still
                        // showing blocks a second one.
                        if (shown == null || !shown.isShowing) {
                            val context = fragment.requireContext()
                            val dialog = AlertDialog.Builder(context)
                                .setMessage(context.getString(R.string.update_popup_message, context.getString(R.string.notification_default_title)))
                                .setPositiveButton(context.getString(R.string.update_popup_update)) { _, _ -> openStoreUpdate() }
                                .setNegativeButton(context.getString(R.string.dialog_button_cancel)) { _, _ ->
                                    // The answer is kept; only a critical update closes the activity.
                                    fragment.updateCheckValue = true
                                    if (result == GalaxyStoreResultType.CRITICAL_UPDATE) fragment.activity?.finish()
                                }
                                .create()
                            dialog.setCancelable(false)
                            dialog.setCanceledOnTouchOutside(false)
                            fragment.rationaleDialog = dialog
                            dialog.show()
                        }
                    }
                }
            }

            4 -> {
                val context = fragment.requireContext()
                // A success result marks the account linked. Any failure is logged and closes the
                // activity.
                val result = fragment.mainViewModel.fetchDevices(context)
                if (result.isSuccess) {
                    fragment.mainViewModel.isAccountLinkedSource.update { true }
                }
                if (result.exceptionOrNull() != null) {
                    Logger2.logError("MainFragment", "showAllowToBeFoundDialog", "Fail to set")
                    fragment.activity?.finish()
                }
            }
            // Case 5 and every unlisted case only wait for awaitSprUpdate.
            5 -> {
                fragment.mainViewModel.awaitSprUpdate()
            }
            else -> {
                fragment.mainViewModel.awaitSprUpdate()
            }
        }
    }
}
