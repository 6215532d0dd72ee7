/*
 * Settings page for notifications that lays out three rows inside the frame of its base fragment
 * and loads settings through an activity-scoped SettingsViewModel, so the state is shared with
 * other fragments of the same activity. Each time it resumes it checks sign-in. A signed-in user
 * whose launching intent carries action_notification_type is sent straight to notification history
 * or shown the notify-time dialog. A signed-out user causes the app to restart from its launch
 * activity. The sub-binding is held only between onViewCreated and onDestroyView.
 */
package com.samsung.android.app.find.ui.settings.notifications

import androidx.navigation.ActionOnlyNavDirections as NavigationAppAction
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.samsung.android.app.find.R
import app.ui.binding.SubSettingsBaseBinding
import app.di3.DismissCallback
import kotlin.system.exitProcess
import kotlinx.coroutines.launch
import app.log.Logger2 as Logger
import app.settings.ui.SettingsBaseFragment
import app.notifytime.NotifyTimeDialogFragment
import app.find.settings.SettingsViewModel

class NotificationsFragment : app.notifications.settings.HiltFragmentBase() {
    private val viewModel: SettingsViewModel by activityViewModels()
    private var subBinding: SubSettingsBaseBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view hierarchy reachable once its
        // view is gone.
        subBinding = null
    }

    override fun onResume() {
        super.onResume()

        if (viewModel.accountManager.isSignedIn) {
            // The whole block is skipped when the intent has no extras, so the extra is read and
            // removed only when extras exist.
            requireActivity().intent.extras?.run {
                val actionType = requireActivity().intent.getStringExtra("action_notification_type")
                Logger.logDebug("NotificationsFragment", "onResume", "actionType = $actionType")
                if (actionType == "history") {
                    applyItemStyle(this@NotificationsFragment, this@NotificationsFragment, NavigationAppAction(R.id.action_settings_to_notification_history))
                } else if (actionType == "notify_time") {
                    // For notify_time the screen is switched on and dismissal of the keyguard is
                    // requested before the dialog is shown, so the dialog opens on a woken device
                    // with the lock screen asked to go away.
                    requireActivity().setTurnScreenOn(true)
                    val kgm = requireActivity().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    kgm.requestDismissKeyguard(requireActivity(), DismissCallback())
                    val ft = requireActivity().supportFragmentManager
                    NotifyTimeDialogFragment().show(ft, "NotifyTimeFragment")
                }
                // Removing the extra makes the deep link act once. Without it, every later
                // onResume of this activity would navigate or show the dialog again.
                requireActivity().intent.removeExtra("action_notification_type")
            }
        } else {
            val context = requireContext()
            // The non-null assertion throws if the package has no launch activity.
            val mainIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            // makeRestartActivityTask clears the current task and starts the launch activity as
            // its new root. The process is then ended straight away.
            context.startActivity(Intent.makeRestartActivityTask(mainIntent.component))
            // Kill the application since we have called makeRestartActivityTask.
            exitProcess(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.fragment_notifications, binding!!.body, false)
        binding!!.body.addView(subBinding!!.root)
        subBinding!!.run {
            setScrollView(scrollView, false)
            firstRow.apply {
                secondaryText.text = getString(R.string.settings_notification_history_button)
                setClickHandler {
                    // The history row passes the same navigation action as the history deep link
                    // in onResume.
                    applyItemStyle(this@NotificationsFragment, this@NotificationsFragment, NavigationAppAction(R.id.action_settings_to_notification_history))
                }
            }
            secondRow.apply {
                secondaryText.text = getString(R.string.settings_notifications_notify_time_title)
                setClickHandler {
                    applyItemStyle(this@NotificationsFragment, this@NotificationsFragment, NavigationAppAction(R.id.action_settings_to_notify_time))
                }
            }
            textItem.apply {
                mTextView.text = getString(R.string.settings_notifications_maps_google_notifications_title)
                setOnClickListener {
                    // Opens the system notification settings screen for this app, identified by
                    // its own package name.
                    Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
                        putExtra("android.provider.extra.APP_PACKAGE", requireContext().packageName)
                    }.run { startActivity(this) }
                }
            }
        }
        // Launched in the view's lifecycle scope, so the load is cancelled if the view is
        // destroyed before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadNotificationSettings()
        }
    }
}
