/*
 * Shows an onboarding terms screen that shares the host activity's onboarding view model. The
 * binding exists only between onCreateView and onDestroyView. Back presses, activity results, ui
 * state changes, the next button and a coroutine launched on the view lifecycle are each handled
 * by helper objects that are given this fragment. navigateByActionType forwards the "action_type"
 * argument to the main destination only when it matches one of two known actions.
 */
package com.samsung.android.app.find.ui.onboarding

import backpress.FragmentBackPressedCallback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import clicks.FragmentClickListeners

import com.samsung.android.app.find.R

import databinding.FragmentTncBinding

import androidx.activity.result.contract.ActivityResultContracts

import kotlinx.coroutines.launch

import app.log.Logger2 as AppLog

import observers.FragmentObserverCallbacks

import app.find.home.BaseActionFragment
import onboarding.NavigationUtils
import onboarding.OnboardingViewModel
import onboarding.TnCCoroutineBlock

import results.FragmentResultCallbacks

class TnCFragment : BaseActionFragment() {
    /**
     * Null outside the view lifecycle, so the !! reads below are valid only while the view exists.
     */
    var binding: FragmentTncBinding? = null
    /**
     * Scoped to the activity, so this state is shared with any other fragment of the same
     * activity.
     */
    val viewModel: OnboardingViewModel by activityViewModels()
    /**
     * Registered when the fragment is constructed, because launchers must be registered before the
     * fragment is started.
     */
    internal val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FragmentResultCallbacks(this, 15))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this as the owner removes the callback when the fragment's lifecycle ends.
        requireActivity().onBackPressedDispatcher.addCallback(this, FragmentBackPressedCallback(this, 4))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent; the fragment manager attaches the returned root itself.
        binding = FragmentTncBinding.inflate(inflater, null, false)
        viewModel.setLoading(false)
        AppLog.d("TnCFragment", "init Binding", "SASigned State : " + viewModel.accountManager.isSignedIn)
        // Observing with the view owner stops updates once the view, and with it the binding, is
        // destroyed.
        viewModel.uiState.observe(viewLifecycleOwner, FragmentObserverCallbacks(this, 23))
        viewLifecycleOwner.lifecycleScope.launch(block = TnCCoroutineBlock(this, null))
        binding!!.nextButton.setOnClickListener(FragmentClickListeners(this, 20))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Opens the main screen, forwarding the action type this screen was started with.
    fun navigateByActionType() {
        val actionType: String? = arguments?.getString("action_type")
        val isFamilyAction =
            actionType != null &&
                actionType.length != 0 &&
                actionType == "com.samsung.android.app.find.action.FAMILY"
        val isMainAction =
            actionType != null &&
                actionType.length != 0 &&
                actionType == "com.samsung.android.app.find.action.DEVICES"
        val navController = findNavController()
        // For example, an argument ending in ".FAMILY" yields a bundle with that same pair, while
        // a missing, empty or other value yields null, and the main fragment then gets no
        // arguments.
        val startDestinationArgs =
            when {
                isFamilyAction ->
                    bundleOf(Pair("action_type", "com.samsung.android.app.find.action.FAMILY"))
                isMainAction ->
                    bundleOf(Pair("action_type", "com.samsung.android.app.find.action.DEVICES"))
                else -> null
            }
        NavigationUtils.navigateSafely(this, navController, R.id.mainFragment, startDestinationArgs)
    }
}
