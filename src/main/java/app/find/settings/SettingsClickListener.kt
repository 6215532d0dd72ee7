/*
 * Handles a tap on one settings row, with the behaviour fixed by the clickId given at
 * construction. Most branches log an analytics event and then do one of two things: navigate
 * through SettingsBaseFragment.applyItemStyle with an action-only direction, or start an outside
 * activity. Branches 0, 7 and the fallback first check ConnectivityManager.activeNetwork. When
 * there is no network they open NoNetworkDialog through startActivitySafely instead. Branch 6 does
 * its work by launching the fragment's SettingsFlowCoroutine(7) on the view lifecycle scope.
 */
package app.find.settings

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import app.find.ui.RepDeviceDialogFragment
import app.log.Logger2
import app.permission.FragmentNavigator
import app.settings.ui.SettingsBaseFragment
import app.util2.HelperUtils
import com.google.android.material.snackbar.Snackbar
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.settings.SettingsListFragment
import kotlinx.coroutines.launch
import util.ActivityStarter as StringFormatter
import com.samsung.android.app.find.R

/** Click handler for the entries of the settings list; [clickId] selects the entry. */
class SettingsClickListener(
    private val fragment: SettingsListFragment,
    private val clickId: Int
) : View.OnClickListener {

    /**
     * The view argument is never read; only clickId picks the branch, so each listener instance
     * serves exactly one row.
     */
    override fun onClick(view: View?) {
        when (clickId) {
            0 -> {
                val connectivityManager = fragment.requireContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetwork is null when there is no default network; the analytics event and
                // the page are reached only when it is non-null.
                if (connectivityManager.activeNetwork != null) {
                    AnalyticsLogger.logEvent(AnalyticsScreen.SETTINGS, AnalyticsEvent.SETTINGS_PRIVACY_NOTICE)
                    val context = fragment.requireContext()
                    // ACTION_VIEW with a parsed web URI lets the system choose the activity that
                    // shows the page. No resolve check is made here.
                    val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("https://account.example/membership/policy/privacy") }
                    context.startActivity(intent)
                    return
                } else {
                    val context = fragment.requireContext()
                    // The dialog activity is named by class, so it is an explicit intent and needs
                    // no resolution.
                    val intent = Intent(context, NoNetworkDialog::class.java)
                    StringFormatter.startActivitySafely(context, intent, intent)
                    return
                }
            }
            1 -> {
                AnalyticsLogger.logEvent(AnalyticsScreen.SETTINGS, AnalyticsEvent.SETTINGS_PERMISSIONS)
                // ActionOnlyNavDirections carries only the action id, so the permissions
                // destination receives no arguments. Rows 3, 5, 8, 9 and the fallback follow the
                // same pattern.
                SettingsBaseFragment.applyItemStyle(fragment, fragment, ActionOnlyNavDirections(R.id.action_settingsList_to_permissions))
            }
            2 -> {
                AnalyticsLogger.logEvent(AnalyticsScreen.SETTINGS, AnalyticsEvent.SETTINGS_SAMSUNG_ACCOUNT)
                val context = fragment.requireContext()
                // vc stays 0 when the package is missing, because NameNotFoundException is caught
                // and only logged. In that case the check below fails and the tap ends after the
                // analytics event.
                var vc = 0L
                try {
                    val info = context.getPackageManager().getPackageInfo("com.osp.app.signin", 0)
                    vc = info.longVersionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    Logger2.logError("ActivityUtil", "startContactUs", "Fail to get version of SupportApp")
                }
                // A version code of 420000001 opens the account settings action; 420000000 or
                // lower returns without opening anything.
                if (vc > 420000000L) {
                    val intent = Intent("com.samsung.android.samsungaccount.action.OPEN_SASETTINGS")
                    // NEW_TASK lets a non-activity context start it, and CLEAR_TOP removes
                    // activities above an existing instance of the target.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    context.startActivity(intent)
                    return
                }
                return
            }
            3 -> {
                AnalyticsLogger.logEvent(AnalyticsScreen.SETTINGS, AnalyticsEvent.SETTINGS_ABOUT_SAMSUNG_FIND)
                SettingsBaseFragment.applyItemStyle(fragment, fragment, ActionOnlyNavDirections(R.id.action_settingsList_to_about))
            }
            4 -> {
                AnalyticsLogger.logEvent(AnalyticsScreen.SETTINGS, AnalyticsEvent.SETTINGS_CONTACT_US)
                val context = fragment.requireContext()
                // The contact intent is sent through the fragment's permissionLauncher rather than
                // context.startActivity.
                val contactUsLauncher = fragment.permissionLauncher
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("voc://view/contactUs")).apply {
                    setFlags(0x14000000)
                    putExtra("packageName", context.getPackageName())
                    putExtra("appId", "YOUR_APP_ID")
                    putExtra("appName", context.getResources().getString(R.string.notification_default_title))
                }
                // resolveActivity returns null when no installed activity handles the voc URI.
                // Then only an error is logged and the user sees no change.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    contactUsLauncher.launch(intent)
                    return
                } else {
                    Logger2.logError("ActivityUtil", "startContactUs", "Fail to start SupportApp")
                    return
                }
            }
            5 -> {
                AnalyticsLogger.logEvent(AnalyticsScreen.SETTINGS, AnalyticsEvent.SETTINGS_NOTIFICATION)
                SettingsBaseFragment.applyItemStyle(fragment, fragment, ActionOnlyNavDirections(R.id.action_settingsList_to_notifications))
            }
            6 -> {
                // The network check and analytics for this row happen inside flow case 7. Using
                // viewLifecycleOwner's scope cancels the work if the fragment's view is destroyed
                // first.
                fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.SettingsFlowCoroutine(7) }
            }
            7 -> {
                val connectivityManager = fragment.requireContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (connectivityManager.activeNetwork != null) {
                    AnalyticsLogger.logEvent(AnalyticsScreen.SETTINGS, AnalyticsEvent.SETTINGS_MY_LOCATION_SHARING_DEVICE)
                    // The state is read once, at click time. A null value counts as not current
                    // and leads to the dialog branch.
                    val value = fragment.viewModel.repDeviceState.value
                    if (value != null && value.isCurrent) {
                        val activity = fragment.requireActivity()
                        val repairChildDeviceResponse = fragment.getString(R.string.settings_rep_device_already_current)


                        var contentView: View? = null
                        val androidContent = activity.findViewById<View?>(android.R.id.content)
                        if (androidContent != null) {
                            // The root of android.R.id.content anchors the snackbar. If content is
                            // absent, contentView stays null and the code falls through to the
                            // error log.
                            contentView = androidContent.getRootView()
                        }
                        if (contentView != null) {
                            val snackbar = Snackbar.make(contentView, repairChildDeviceResponse, -1)

                            val childIndex = 0
                            val alpha = 0.9f

                            // The snackbar's layout, child index 0, alpha 0.9 and the snackbar
                            // itself are handed to setChildAlpha, and the click ends there.
                            HelperUtils.setChildAlpha(snackbar.getView() as Snackbar.SnackbarLayout, childIndex, alpha, snackbar)
                            return
                        }

                        Logger2.logError("SnackBarUtil", "showSnackBar", "content view is null!")
                    } else {
                        val fragmentManager = fragment.requireActivity().getSupportFragmentManager()
                        // With no state or a state that is not current, a fresh
                        // RepDeviceDialogFragment is shown through the activity's support fragment
                        // manager.
                        FragmentNavigator.showRepDeviceDialog(fragmentManager, RepDeviceDialogFragment(), null, 48)
                    }
                } else {
                    val context = fragment.requireContext()
                    val intent = Intent(context, NoNetworkDialog::class.java)
                    StringFormatter.startActivitySafely(context, intent, intent)
                }
            }
            8 -> {
                AnalyticsLogger.logEvent(AnalyticsScreen.SETTINGS, AnalyticsEvent.SETTINGS_ALLOW_DEVICES_TO_BE_FOUND)
                SettingsBaseFragment.applyItemStyle(fragment, fragment, ActionOnlyNavDirections(R.id.action_settingsList_to_allowDeviceFound))
            }
            9 -> {
                AnalyticsLogger.logEvent(AnalyticsScreen.SETTINGS, AnalyticsEvent.SETTINGS_ENCRYPT_OFFLINE_LOCATION)
                SettingsBaseFragment.applyItemStyle(fragment, fragment, ActionOnlyNavDirections(R.id.action_settingsList_to_encryptOfflineLocation))
            }
            else -> {
                // The fallback catches every clickId not listed above, including negatives and
                // values over 9, and treats it as the navigation-app row.
                val connectivityManager = fragment.requireContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (connectivityManager.activeNetwork != null) {
                    AnalyticsLogger.logEvent(AnalyticsScreen.SETTINGS, AnalyticsEvent.SETTINGS_NAVIGATION_APP)
                    SettingsBaseFragment.applyItemStyle(fragment, fragment, ActionOnlyNavDirections(R.id.action_settingsList_to_navigationApp))
                } else {
                    val context = fragment.requireContext()
                    val intent = Intent(context, NoNetworkDialog::class.java)
                    StringFormatter.startActivitySafely(context, intent, intent)
                }
            }
        }
    }
}
