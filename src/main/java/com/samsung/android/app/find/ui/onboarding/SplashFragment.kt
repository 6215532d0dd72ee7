/*
 * Splash screen of onboarding that checks connectivity on every resume and drives navigation from
 * the activity-scoped view model. With an active network it notifies the view model. Without one
 * it opens a dialog activity asking to turn off airplane mode or turn on mobile data, and
 * pendingDialog remembers which dialog was opened. If the fragment resumes again under the same
 * condition, the app finishes all its tasks and exits the process. Two coroutines collect
 * navigation and state while the view exists. navigateToNextScreen forwards an action_type taken
 * from the launch intent.
 */
package com.samsung.android.app.find.ui.onboarding

import A0.u_2

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.samsung.android.app.find.databinding.FragmentSplashBinding
import com.samsung.android.app.find.ui.dialog.TurnOffAirPlaneModeDialog
import com.samsung.android.app.find.ui.dialog.TurnOnMobileDataDialog
import com.samsung.android.app.find.util.AppExitHelper
import com.samsung.android.app.find.util.Logger

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import kotlin.system.exitProcess

@AndroidEntryPoint
class SplashFragment : Fragment() {

    val viewModel: OnboardingViewModel by activityViewModels()

    /**
     * Which no-network dialog was last opened. A later resume with the same kind still pending
     * leads to exiting the app.
     */
    var pendingDialog = SplashDialogState.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val callback = u_2(3, this)
        // Tied to this fragment's lifecycle, so the callback only intercepts back presses while
        // the fragment is at least started, and it is removed on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not stored. Only its root view is returned.
        return FragmentSplashBinding.inflate(inflater).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both collectors run in the view lifecycle scope and stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = SplashNavigationCollector(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = SplashStateCollector(this, null))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        Logger.d("SplashFragment", "onDestroyView", ">> HIT <<")
    }

    override fun onResume() {
        super.onResume()

        val context = requireContext()

        val connectionManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null when there is no default network. Any default network counts as available, whether
        // or not it has validated internet.
        val activeNetwork: Network? = connectionManager.activeNetwork
        if (activeNetwork != null) {
            viewModel.onNetworkAvailable()
        } else {
            // Passing 0 as the default treats a missing setting as airplane mode off.
            val isAirplaneModeOn = Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0)
            // Example: the first offline resume with airplane mode on opens the dialog and sets
            // AIRPLANE_MODE. Returning with airplane mode still on exits the app.
            if (isAirplaneModeOn != 0) {
                // The dialog was already shown once and the state is unchanged, so close the app
                if (pendingDialog == SplashDialogState.AIRPLANE_MODE) {
                    AppExitHelper.beforeExit(requireContext())

                    val activityManager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // Every task of this app is finished and removed from recents before the
                    // process is ended.
                    val tasks = activityManager.appTasks
                    val appTaskIterator = tasks.iterator()
                    while (appTaskIterator.hasNext()) {
                        appTaskIterator.next().finishAndRemoveTask()
                    }

                    System.runFinalization()
                    // exitProcess does not return, so nothing after it in onResume runs.
                    exitProcess(0)
                } else {
                    pendingDialog = SplashDialogState.AIRPLANE_MODE
                    val intent = Intent(context, TurnOffAirPlaneModeDialog::class.java)
                    // CLEAR_TOP brings an existing instance of the dialog activity to the front in
                    // its task, clearing activities above it.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    context.startActivity(intent)
                }
            } else {
                // The dialog was already shown once and the state is unchanged, so close the app
                if (pendingDialog == SplashDialogState.MOBILE_DATA) {
                    AppExitHelper.beforeExit(requireContext())

                    val activityManager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val tasks = activityManager.appTasks
                    val appTaskIterator = tasks.iterator()
                    while (appTaskIterator.hasNext()) {
                        appTaskIterator.next().finishAndRemoveTask()
                    }

                    System.runFinalization()
                    exitProcess(0)
                } else {
                    pendingDialog = SplashDialogState.MOBILE_DATA
                    val intent = Intent(context, TurnOnMobileDataDialog::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    context.startActivity(intent)
                }
            }
        }

    }

    companion object {

        @JvmStatic
        fun navigateToNextScreen(fragment: SplashFragment, navigationId: Int) {
            val navController = fragment.findNavController()

            val intent: Intent = fragment.requireActivity().intent
            val isStartedByFamilyDeeplink =
                intent.action == "com.samsung.android.app.find.action.FAMILY" || (intent.data != null && "samsungfind://open.samsung.find" == intent.data.toString())

            val extra = if (isStartedByFamilyDeeplink) {
                bundleOf("action_type" to "com.samsung.android.app.find.action.FAMILY")

            } else {
                // Same activity intent as above, read again to check for the DEVICES action.
                val launchIntent: Intent = fragment.requireActivity().intent
                if (launchIntent.action == "com.samsung.android.app.find.action.DEVICES") {
                    bundleOf("action_type" to "com.samsung.android.app.find.action.DEVICES")

                } else null

            }
            OnboardingNavigation.navigate(fragment, navController, navigationId, extra)
        }
    }

}
