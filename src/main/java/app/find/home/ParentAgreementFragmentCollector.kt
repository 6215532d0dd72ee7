/*
 * Drives the parent-agreement screen from its fragment. It collects the view model's consent state
 * while the view is started. After a refresh, it either starts the LMS send for a "KOR" account or
 * moves straight to the next step. It also requests consent on Dispatchers.IO and then shows a
 * success or failure toast. Work is started in the view model's viewModelScope, so it is tied to
 * the view model's lifetime, not the view's.
 */
package app.find.home

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.common.FragmentFlowCollector
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.onboarding.ParentAgreementFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ParentAgreementFragmentCollector(
    private val fragment: ParentAgreementFragment
) {

    suspend fun checkCountryAndNavigate() {
        val viewModel = fragment.viewModel
        viewModel.refresh()
        // Only an exact "KOR" country code takes the LMS path. The launch is not awaited, so this
        // method returns before the send ends, and the outcome reaches the screen only through the
        // UI state that sendLmsAndUpdate updates.
        if (viewModel.accountManager.getAccountInfo().countryCode == "KOR") {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                ParentAgreementViewModelCollector(viewModel).sendLmsAndUpdate()
            }
        } else {
            fragment.navigateToNextStep()
        }
    }

    suspend fun collectUiEvents() {
        fragment.viewModel.consentState.collect(FragmentFlowCollector(fragment, 10))
    }

    suspend fun showConsentResultToast() {
        val viewModel = fragment.viewModel
        // Loading is posted first so the screen shows progress while the coroutine waits on the IO
        // work.
        viewModel.updateMainUiState(action = ParentAgreementLoading)
        // async followed by await suspends here until the request returns its Result, which alone
        // picks the toast text.
        val state = viewModel.viewModelScope.async(Dispatchers.IO) {
            WeltaTroStateCollector(viewModel).requestWeltaTro()
        }.await()

        val toastMessage: String
        if (state.isSuccess) {
            toastMessage = fragment.requireActivity().getString(R.string.parent_consent_success_message)
        } else {
            toastMessage =
                fragment.requireActivity().getString(R.string.parent_consent_failed_message)
        }
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(fragment.requireActivity(), toastMessage, 0).show()
    }


    suspend fun collectWhenStarted() {
        val owner = fragment.viewLifecycleOwner
        // Collection restarts each time the view reaches STARTED and is cancelled when it drops
        // below, so no events are collected while the view is stopped.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectUiEvents()
        }
    }

}
