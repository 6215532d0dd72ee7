/*
 * Runs the onboarding welcome screen: it inflates the layout, starts a setup coroutine tied to the
 * view's lifetime and applies layout margins. The companion functions carry the flow that follows.
 * They request sign-in through one of two account intents, turn on allow-to-be-found when it is
 * off, decide whether to proceed and set up the buttons. Once onboarding is done, they start the
 * main screen and close this activity. All of them share this fragment's binding and view model,
 * so they must be called while the view exists.
 */
package com.samsung.android.app.find.ui.onboarding

import account.SAManager
import account.SignInPreparationJob
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import backpress.FragmentBackPressedCallback
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import databinding.FragmentWelcomeBinding
import app.find.sharing.autoCleared
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ActivityStarter
import app.log.Logger2 as AppLogger
import app.find.home.HiltWelcomeFragment
import onboarding.WelcomeActivityResultCallback
import onboarding.WelcomeClickListener
import onboarding.WelcomeFragmentJob
import onboarding.WelcomeMainThreadJob
import app.find.home.WelcomeViewModel
import onboarding.WelcomeViewModelJob

class WelcomeFragment : HiltWelcomeFragment() {

    /**
     * Assigned in onCreateView; updateButtons reads it, so call that only after onCreateView has
     * run.
     */
    var binding: FragmentWelcomeBinding by autoCleared(this)
    val viewModel: WelcomeViewModel by viewModels()

    /**
     * Launchers are created as property initializers because registerForActivityResult must be
     * called before the fragment is created. The two differ only in the integer given to the
     * shared callback class.
     */
    val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WelcomeActivityResultCallback(this, 0))
    val loginPopupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WelcomeActivityResultCallback(this, 1))

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Passing the fragment as lifecycle owner removes this callback automatically when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, FragmentBackPressedCallback(this, 5))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWelcomeBinding.inflate(inflater)
        // Launched in the view lifecycle scope, so the job is cancelled when the view is
        // destroyed, not when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch(block = WelcomeFragmentJob(this, null, 1))
        applySmallLayout(binding.topMarginView)
        applyLargeLayout(binding.middleMarginView)
        applyDescriptionMargin(binding.descriptionMarginView, resources.getFloat(R.dimen.find_welcome_description_bottom_margin_location))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Marks the screen inactive on view teardown, which can happen while the fragment instance
        // survives.
        viewModel.setScreenActive(false)
    }

    fun checkNetworkAndContinue() {
        // A non-null active network means a default network exists, but not that it has working
        // internet access.
        val connectivityManager = requireContext().getSystemService("connectivity") as ConnectivityManager
        if (connectivityManager.activeNetwork != null) {
            viewLifecycleOwner.lifecycleScope.launch(block = WelcomeFragmentJob(this, null, 2))
        } else {
            val context = requireContext()
            val intent = Intent(context, NoNetworkDialog::class.java)
            // Without a network, only the dialog activity is started and the flow does not
            // continue.
            ActivityStarter.start(context, intent, intent)
        }
    }

    companion object {

        fun startMainActivity(welcomeFragment: WelcomeFragment) {
            // Only the two exact action strings pass through unchanged. Any other value, including
            // an empty one, maps to null; for example, "foo" gives null.
            val actionType = if (welcomeFragment.getActionType().isNotEmpty() && welcomeFragment.getActionType() == "com.samsung.android.app.find.action.FAMILY") {
                "com.samsung.android.app.find.action.FAMILY"
            } else if (welcomeFragment.getActionType().isNotEmpty() && welcomeFragment.getActionType() == "com.samsung.android.app.find.action.DEVICES") {
                "com.samsung.android.app.find.action.DEVICES"
            } else {
                null
            }
            welcomeFragment.requireContext().let { context ->
                val intent = Intent("com.samsung.android.app.find.MAIN")
                // Restricting the intent to this package keeps another app from resolving the main
                // action.
                intent.setPackage(context.packageName)
                // A null action type is still stored under the key, as a null extra.
                intent.putExtra("action_type", actionType)
                context.startActivity(intent)
            }
            // Finishing the host removes the welcome screen from the back stack after the main
            // screen starts.
            welcomeFragment.requireActivity().finish()
        }

        fun requestSignIn(welcomeFragment: WelcomeFragment) {
            // This job is launched but not awaited, so it may still be running when the sign-in
            // activity opens or returns.
            welcomeFragment.viewModel.viewModelScope.launch(block = SignInPreparationJob(welcomeFragment.viewModel, null, 5))
            welcomeFragment.loginLauncher.launch(
                (if ((welcomeFragment.viewModel.accountRepository as SAManager).accountWrapper.value.errorCode == "SAC_0402") {
                    Intent("com.msc.action.samsungaccount.REQUEST_ACCESSTOKEN")
                } else {
                    Intent("com.msc.action.samsungaccount.SIGNIN_POPUP")
                }).apply { putExtra("client_id", "YOUR_CLIENT_ID") }
            )
        }

        suspend fun turnOnAllowToBeFound(welcomeFragment: WelcomeFragment): Boolean {
            // Comparing with true makes a null answer fall through to registration, just like
            // false.
            return if (welcomeFragment.viewModel.isAllowToBeFoundEnabled() == true) {
                true
            } else {
                val result = welcomeFragment.viewModel.registerD2d(welcomeFragment.requireContext())
                val throwable = result.exceptionOrNull()
                // Any successful result counts as turned on.
                if (throwable == null) {
                    true
                } else {
                    // The failure is logged and reported as false instead of being rethrown.
                    AppLogger.error("WelcomeFragment", "turnOnAllowToBeFound", throwable.toString())
                    false
                }
            }
        }

        suspend fun proceedIfReady(welcomeFragment: WelcomeFragment): Boolean? {
            val ready = welcomeFragment.viewModel.isReadyToProceed()
            // True launches a view-model job without waiting for it. False or null runs the
            // main-thread job, and withContext suspends until that job finishes. The value is
            // returned unchanged either way.
            if (true == ready) {
                welcomeFragment.viewModel.viewModelScope.launch(block = WelcomeViewModelJob(welcomeFragment.viewModel, null, 3))
            } else {
                withContext(Dispatchers.Main, WelcomeMainThreadJob(welcomeFragment, null, 1))
            }
            return ready
        }

        /**
         * Views are touched directly, so callers must already be on the main thread. The option
         * buttons show only when both conditions hold; the main button shows in every other case.
         */
        public suspend fun updateButtons(welcomeFragment: WelcomeFragment, showActions: Boolean) {
            welcomeFragment.binding.buttonLayout.firstOptionButton.setVisibility(if (welcomeFragment.viewModel.shouldShowOptionButtons() && showActions) View.VISIBLE else View.GONE)
            welcomeFragment.binding.buttonLayout.firstOptionButton.setOnClickListener(WelcomeClickListener(welcomeFragment, 0))
            welcomeFragment.binding.buttonLayout.secondOptionButton.setVisibility(if (welcomeFragment.viewModel.shouldShowOptionButtons() && showActions) View.VISIBLE else View.GONE)
            welcomeFragment.binding.buttonLayout.secondOptionButton.setOnClickListener(WelcomeClickListener(welcomeFragment, 1))
            welcomeFragment.binding.buttonLayout.mainButton.setVisibility(if (!welcomeFragment.viewModel.shouldShowOptionButtons() || !showActions) View.VISIBLE else View.GONE)
            val button = welcomeFragment.binding.buttonLayout.mainButton
            // The label is next_txt when showActions is false, allow for a "KOR" account and
            // turn_on_simple otherwise. It is set even when the main button is hidden.
            val resId = if (!showActions) {
                R.string.next_txt
            } else if (welcomeFragment.viewModel.isCurrentAccount("KOR")) {
                R.string.allow
            } else {
                R.string.turn_on_simple
            }
            button.setText(welcomeFragment.getString(resId))
            welcomeFragment.binding.buttonLayout.mainButton.setOnClickListener(WelcomeClickListener(welcomeFragment, 2))
        }
    }
}
