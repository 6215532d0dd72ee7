package com.samsung.android.app.find.ui.onboarding

import e.a_2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.samsung.android.app.find.databinding.FragmentShowLocationInfoBinding
import com.samsung.android.app.find.ui.common.FragmentResultCallback
import com.samsung.android.app.find.util.Logger

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class ShowLocationInfoFragment : Fragment() {

    var binding: FragmentShowLocationInfoBinding? = null

    val viewModel: OnboardingViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentShowLocationInfoBinding.inflate(inflater)
        Logger.d("ShowLocationInfoFragment", "onCreateView", ">> HIT <<")

        binding!!.run {
            vm = viewModel

            // The four collectors run in the view lifecycle scope, so they are cancelled when the
            // view is destroyed and restarted with a new view.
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
     * Registered as a property initializer so registration happens during fragment creation,
     * before the fragment reaches STARTED, as activity result registration requires.
     */
    val locationPermissionLauncher = registerForActivityResult(a_2(2), FragmentResultCallback(this, 14))
}
