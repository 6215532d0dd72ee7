/*
 * Onboarding step that shows location information, bound to the activity-scoped
 * OnboardingViewModel through the layout's vm variable. onCreateView inflates the binding and
 * starts four coroutines, one each for UI state, events, the location permission and navigation,
 * and passes this fragment to each. locationPermissionLauncher starts an activity for a result and
 * hands the result to FragmentResultCallback with case 14.
 */
package com.samsung.android.app.find.ui.onboarding

import androidx.activity.result.contract.ActivityResultContracts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.samsung.android.app.find.databinding.FragmentShowLocationInfoBinding
import results.FragmentResultCallbacks as FragmentResultCallback
import app.log.Logger2 as Logger

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import onboarding.OnboardingViewModel

@AndroidEntryPoint
class ShowLocationInfoFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentShowLocationInfoBinding? = null

    val viewModel: OnboardingViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentShowLocationInfoBinding.inflate(inflater)
        Logger.d("ShowLocationInfoFragment", "onCreateView", ">> HIT <<")

        binding!!.run {
            vm = viewModel

            // All four run in viewLifecycleOwner's scope, so they are cancelled when the
            // fragment's view is destroyed. They are not tied to the fragment itself.
            viewLifecycleOwner.lifecycleScope.launch(block = LocationInfoUiStateCollector(this@ShowLocationInfoFragment, null))
            viewLifecycleOwner.lifecycleScope.launch(block = LocationInfoEventCollector(this@ShowLocationInfoFragment, null))
            viewLifecycleOwner.lifecycleScope.launch(block = LocationPermissionCollector(this@ShowLocationInfoFragment, null))
            viewLifecycleOwner.lifecycleScope.launch(block = LocationInfoNavigationCollector(this@ShowLocationInfoFragment, null))
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Registered in a property initializer, during construction, because registerForActivityResult
     * must be called before the fragment is created.
     */
    val locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FragmentResultCallback(this, 14))
}
