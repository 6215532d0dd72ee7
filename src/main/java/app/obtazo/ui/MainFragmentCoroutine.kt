package app.obtazo.ui

import android.Manifest
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.allowdevice.CoroutineLambda
import app.error.ErrorFlowCollector
import app.log.Logger2
import app.ui.dialog.AlertDialogBuilder
import com.samsung.android.app.find.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * One class holds several fragment coroutines, and the value of case selects which body runs.
 */
internal class MainFragmentCoroutine(
    private val fragment: MainFragment,
    val case : Int
) {

    suspend operator fun invoke(){
        when(case) {
            0 -> {
                // collectLatest cancels the handler for the previous error when a new one is
                // emitted.
                fragment.mainViewModel.errorFlow.collectLatest(ErrorFlowCollector(fragment, null, 19))
            }
            1 -> {
                // Error collection runs only while the view is at least STARTED. It is cancelled
                // when the view drops below STARTED and restarted when it returns.
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    MainFragmentCoroutine(fragment, 0)()
                }
            }
            2 -> {
                // If any required permission is missing, this returns without any UI. The
                // notification permission is only required on Android 13 and later.
                if (!fragment.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    || !fragment.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    || !fragment.hasPermission(Manifest.permission.READ_CONTACTS)
                    || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !fragment.hasPermission(Manifest.permission.POST_NOTIFICATIONS)
                ) {
                    return
                }
                // A null result counts as ready, so only an explicit false shows the dialog.
                if (fragment.mainViewModel.fmmCurrentDeviceService.awaitReady() != false) {
                    fragment.mainViewModel.isAccountLinkedSource.update { true }
                    fragment.permissionDialog2?.dismiss()
                } else {
                    val dialog = fragment.permissionDialog2
                    // This stops a second dialog from stacking on one that is already visible.
                    if (dialog == null || !dialog.isShowing) {
                        val alertDialogBuilder = AlertDialogBuilder(fragment.requireContext())
                        val isTablet = fragment.requireContext().packageManager.hasSystemFeature("com.samsung.feature.device_category_tablet")
                        alertDialogBuilder.setMessage(if (isTablet) R.string.setting_activation_need_loc_share_mobile_message_tab else R.string.setting_activation_need_loc_share_mobile_message)
                        alertDialogBuilder.setPositiveButton(R.string.setting_activation_need_loc_share_mobile_set, DialogClickListener(fragment, 0))
                        alertDialogBuilder.setNegativeButton(R.string.popup_cancel, DialogClickListener(fragment, 1))
                        // The dialog cannot be dismissed by back or an outside tap, so the user
                        // must choose one of its buttons.
                        alertDialogBuilder.setCancelable(false)
                        fragment.permissionDialog2 = alertDialogBuilder.show()
                    }
                }
            }
            3 -> {
                fragment.mainViewModel.recentVersionResult.collectLatest(CoroutineLambda(fragment, null, 14))
            }

            4 -> {
                val context = fragment.requireContext()
                val result = fragment.mainViewModel.fetchDevices(context)
                if (result.isSuccess) {
                    fragment.mainViewModel.isAccountLinkedSource.update { true }
                }
                // Success and failure are checked independently. A failure ends the hosting
                // activity.
                if (result.exceptionOrNull() != null) {
                    Logger2.logError("MainFragment", "showAllowToBeFoundDialog", "Fail to set")
                    fragment.activity?.finish()
                }
            }
            5 -> {
                fragment.mainViewModel.awaitSprUpdate()
            }
            else -> {
                fragment.mainViewModel.awaitSprUpdate()
            }
        }
    }
}
