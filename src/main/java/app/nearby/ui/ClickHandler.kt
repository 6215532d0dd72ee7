/*
 * Turns a dialog button press into one of twenty-nine screen actions, chosen by the integer kind
 * given at construction and applied to target, which onClick casts to the type that kind expects.
 * Most branches dismiss or finish the owning screen, exit the app, open a settings or error
 * screen, or launch a suspending task on the target's view model scope. Any kind outside 0 to 28,
 * negatives included, reaches the share-location branch. The caller must therefore pair each kind
 * with a target of the matching type, or the cast throws ClassCastException on the click.
 */
package app.nearby.ui

import app.flow.LaunchAction
import app.allowdevice.ContinuationLambda
import app.allowdevice.InjectableDialogFragment
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.find.async.SuspendingTask
import buddy.DeviceShareAddTask
import com.google.android.material.snackbar.Snackbar
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.ui.dialog.AcceptLocationAllowDialog
import com.samsung.android.app.find.ui.dialog.AllowPermissionsDialog
import com.samsung.android.app.find.ui.dialog.ErrorAndFinishDialog
import com.samsung.android.app.find.ui.dialog.ErrorDialog
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.dialog.RestrictGdprDialog
import com.samsung.android.app.find.ui.dialog.UpdateFmmDialog
import com.samsung.android.app.find.ui.main.detail.searchnearby2.ConnectionsActivity
import com.samsung.android.app.find.ui.onboarding.ParentAgreementFragment
import com.samsung.android.app.find.ui.onboarding.WelcomeFragment
import app.consent.ShareLocationFragment
import app.e2ee.E2eeInputPinDialog
import app.e2ee.SettingsConfirmDialogFragment
import app.e2ee.SettingsInfoDialogFragment
import app.obtazo.ui.DeviceActionSuspendLambda
import app.obtazo.ui.RingDialogFragment
import app.obtazo.ui.UpdateCheckAction
import app.fragment.ChildActionDialogFragment
import app.fragment.DeviceShareDialogFragment
import app.fragment.PeopleShareFinishDialogFragment
import app.fragment.PeopleShareStopDialogFragment
import app.geofencing.ShareLocationHost
import app.find.home.ParentAgreementViewModelCollector
import app.find.items.ItemsDetailFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Logger2
import app.notifytime.NotifyTimeDialogFragment
import permission.AppUtils
import app.permission.FragmentNavigator
import app.popover.PopOverUtil
import app.find.ui.RepDeviceDialogFragment
import app.sharelink.ui.ShareLinkDetailFragment
import sharelink.ShareLinkProgressDialog
import snackbar.SnackBarUtil
import starter.ActivityStarter
import text.ranges.StringUtils
import app.util2.HelperUtils
import widget.ActionHolder

// Dispatches a dialog button click to the action selected by [kind], applied to [target].
class ClickHandler(val target: Any, val kind: Int) : DialogInterface.OnClickListener {

    /**
     * The which argument is never read, so the same action runs whichever button this listener is
     * attached to. The dialog argument is used only by kinds 11, 13 and 18, which dismiss it
     * directly.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Each branch casts target with as, so a wrong target type fails at click time, not when
        // the handler is built.
        when (kind) {
            0 -> {
                val activity = target as ConnectionsActivity
                activity.finish()
            }

            1 -> {
                val fragment = target as ItemsDetailFragment
                val itemDetailViewModel = fragment.viewModel
                val context: Context = fragment.requireActivity()
                // Sets the reload flag on the view model before the settings activity is started.
                itemDetailViewModel.detailLoadRequired = true
                val intent = Intent("com.samsung.android.app.find.SETTINGS")
                // setPackage limits the settings intent to this app's own package, and the extra
                // selects the e2ee_settings fragment there.
                intent.setPackage(context.packageName)
                intent.putExtra("extra_select_fragment", "e2ee_settings")
                val options = PopOverUtil.getOptionsBundle(context, false)
                // getOptionsBundle is called with false and may return null. In that case the
                // activity starts without options; otherwise the returned bundle is passed along.
                if (options == null) {
                    context.startActivity(intent)
                } else {
                    context.startActivity(intent, options)
                }
            }

            2 -> {
                val fragment = target as ShareLinkDetailFragment
                AnalyticsLogger.sendEvent(AnalyticsScreen.ITEM_DETAIL, AnalyticsEvent.ITEM_SHARE_LINK_DELETE_BUTTON)
                val viewModel = fragment.viewModel
                val fragmentManager = fragment.requireActivity().supportFragmentManager
                // A new progress dialog and the activity's fragment manager are handed to
                // SuspendingTask with code 21. Launching it on viewModelScope ties the task to the
                // view model's lifetime, so it is cancelled when the view model is cleared.
                val progressDialog = ShareLinkProgressDialog()
                Logger2.d("ShareLinkDetailViewModel", "deleteShareLink", ">> HIT <<")
                viewModel.viewModelScope.launch(
                    block = SuspendingTask(viewModel, fragmentManager, progressDialog, null, 21)
                )
            }

            3 -> {
                (target as NotifyTimeDialogFragment).dismiss()
            }

            4 -> {
                val viewModel = (target as ParentAgreementFragment).viewModel
                // Launches the collector on the view model's scope with null and 3 as its
                // remaining arguments.
                viewModel.viewModelScope.launch(block = ParentAgreementViewModelCollector(viewModel, null, 3))
            }

            5 -> {
                AppUtils.exitApp((target as WelcomeFragment).requireContext())
            }

            6 -> {
                val fragment = target as RepDeviceDialogFragment
                // The snackbar appears only when tempDeviceId is blank. For a non-blank id the
                // click does nothing.
                if (StringUtils.isBlank(fragment.viewModel.tempDeviceId)) {
                    val msg = fragment.getString(2131886909)
                    var parentForSnackbar: Fragment? = null
                    // Walks the fragments returned by q() in order and keeps the first
                    // DialogFragment. Its view, when present, hosts the snackbar.
                    val children: Iterator<Fragment> = fragment.q().fragments.iterator()
                    while (true) {
                        if (!children.hasNext()) break
                        val current = children.next()
                        if (current is DialogFragment) {
                            parentForSnackbar = current
                            break
                        }
                    }

                    // Fall back to the activity's root view when no dialog view is available
                    val view = parentForSnackbar?.view ?: run {
                        val contentView = fragment.requireActivity()
                            .findViewById<View>(android.R.id.content)?.rootView
                        // If even the root view is missing, this logs an error and returns from
                        // onClick entirely, so no snackbar is shown.
                        if (contentView == null) {
                            Logger2.e("SnackBarUtil", "showSnackBar", "content view is null!")
                            return
                        }
                        contentView
                    }
                    // -1 is Snackbar.LENGTH_SHORT. The layout cast relies on the snackbar's view
                    // being a SnackbarLayout.
                    val snackbar = Snackbar.make(view, msg, -1)
                    val layout = snackbar.view as Snackbar.SnackbarLayout
                    SnackBarUtil.show(layout, 0, 0.9f, snackbar)
                }
            }

            7 -> {
                val viewModel = (target as InjectableDialogFragment).viewModel
                // Unlike kinds 2 and 4, this task runs on Dispatchers.IO rather than the scope's
                // default main dispatcher.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = ContinuationLambda(viewModel, null, 3))
            }

            8 -> {
                val fragment = target as SettingsConfirmDialogFragment
                // Builds a one-entry bundle mapping result_key to true and passes it, with the key
                // confirm_reset_pin_result, to f0 on q().
                val result = HelperUtils.bundleOf("result_key" to true)
                fragment.q().f0(result, "confirm_reset_pin_result")
            }

            9 -> {
                HelperUtils.findNavController(target as SettingsInfoDialogFragment).navigateUp()
            }

            10 -> {
                val fragment = target as E2eeInputPinDialog
                // The dialog is dismissed before onConfirm runs. The safe call skips the callback
                // when onConfirm is null.
                fragment.dismiss()
                fragment.onConfirm?.invoke()
            }

            11 -> {
                // Dismisses the dialog, then sets the shared BooleanRef to true, so code holding
                // the same ref can tell afterwards that this button was pressed.
                dialog.dismiss()
                (target as Ref.BooleanRef).element = true
            }

            12 -> {
                AppUtils.exitApp(target as AcceptLocationAllowDialog)
            }

            13 -> {
                val dialog2 = target as AllowPermissionsDialog
                try {
                    // Targets the system app-details settings screen for this app's package. It
                    // adds a show_fragment_args bundle whose fragment_args_key is
                    // permission_settings.
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    val args = Bundle()
                    args.putString(":settings:fragment_args_key", "permission_settings")
                    intent.putExtra(":settings:show_fragment_args", args)
                    intent.addCategory("android.intent.category.DEFAULT")
                    val applicationContext = FindApplication.context!!.applicationContext
                    intent.setData(Uri.parse("package:" + applicationContext.packageName))
                    dialog2.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger2.e(
                        "AllowPermissionsDialog",
                        "createDialog",
                        "ActivityNotFoundException"
                    )
                }
                // These run whether or not the settings screen opened, so the permissions dialog
                // always closes and its host finishes.
                dialog.dismiss()
                dialog2.finish()
            }

            14 -> {
                // Kinds 14 and 17 behave the same, and so do kinds 15 and 16. Each just invokes
                // the target as the action.
                val check = target as UpdateCheckAction
                check.invoke()
            }

            15 -> {
                val action = target as DialogAction
                action.invoke()
            }

            16 -> {
                val action = target as DialogAction
                action.invoke()
            }

            17 -> {
                val check = target as UpdateCheckAction
                check.invoke()
            }

            18 -> {
                // The holder's action must be a LaunchAction, or the cast throws. It is invoked
                // before the dialog is dismissed.
                val action = (target as ActionHolder).action
                (action as LaunchAction).invoke()
                dialog.dismiss()
            }

            19 -> {
                // Kinds 12, 19, 22 and 23 all pass their dialog to AppUtils.exitApp. Kinds 20 and
                // 21 only finish their dialog.
                AppUtils.exitApp(target as ErrorAndFinishDialog)
            }

            20 -> {
                (target as ErrorDialog).finish()
            }

            21 -> {
                (target as NoNetworkDialog).finish()
            }

            22 -> {
                AppUtils.exitApp(target as RestrictGdprDialog)
            }

            23 -> {
                AppUtils.exitApp(target as UpdateFmmDialog)
            }

            24 -> {
                val fragment = target as RingDialogFragment
                // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
                val connectivityManager =
                    fragment.requireContext().getSystemService("connectivity") as ConnectivityManager
                // activeNetwork is non-null when a default network exists. It says nothing about
                // whether that network actually reaches the internet.
                if (connectivityManager.activeNetwork != null) {
                    fragment.viewModel.startRing()
                } else {
                    // With no network, this opens the NoNetworkDialog activity and dismisses the
                    // ring fragment instead of starting the ring.
                    val context = fragment.requireContext()
                    val intent = Intent(context, NoNetworkDialog::class.java)
                    ActivityStarter.start(context, intent, intent)
                    fragment.dismiss()
                }
            }

            25 -> {
                (target as ChildActionDialogFragment).dismiss()
            }

            26 -> {
                val fragment = target as DeviceShareDialogFragment
                // isDeviceShareAdd chooses between DeviceShareAddTask and
                // DeviceActionSuspendLambda. Both tasks get the same user id and view model and
                // run on Dispatchers.IO.
                if (fragment.isDeviceShareAdd()) {
                    val viewModel = fragment.viewModel
                    val userId = fragment.userId
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = DeviceShareAddTask(userId, null, viewModel)
                    )
                } else {
                    val viewModel = fragment.viewModel
                    val userId = fragment.userId
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = DeviceActionSuspendLambda(userId, null, viewModel)
                    )
                }
            }

            27 -> {
                (target as PeopleShareFinishDialogFragment).doShareFinish()
            }

            28 -> {
                (target as PeopleShareStopDialogFragment).doFinishShareLocationLink()
            }

            else -> {
                // Shows a new ShareLocationFragment through the activity's fragment manager under
                // the tag ShareLocationFragment. The call passes the share target's id, the
                // sendShare label and the host's extraId.
                val host = target as ShareLocationHost
                val fragmentManager = host.requireActivity().supportFragmentManager
                val shareLocationFragment = ShareLocationFragment()
                val targetId = host.shareTarget().id()
                val extraId = host.extraId()
                FragmentNavigator.showDefaultDialog(
                    fragmentManager,
                    shareLocationFragment,
                    "ShareLocationFragment",
                    targetId,
                    "sendShare",
                    extraId = extraId
                )
            }
        }
    }
}
