package com.samsung.android.app.find.ui.settings.navigationapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.databinding.FragmentNavigationAppBinding
import delegate.wrapFragment
import app.util.DeviceListListener
import app.log.Logger2 as Logger
import app.navigation2.AppSelectionAdapter
import app.navigation2.HeaderAdapter
import app.navigation2.InjectableNavigationFragment
import app.navigation2.NavigationAppViewModel
import util.loadApps

class NavigationAppFragment : InjectableNavigationFragment() {
    private var binding: FragmentNavigationAppBinding by wrapFragment()
    private val viewModel: NavigationAppViewModel by viewModels()
    private lateinit var supportedAppAdapter: HeaderAdapter
    private lateinit var appAdapter: AppSelectionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.logInfo("NavigationAppFragment", "onCreate", ">> HIT <<")
    }

    override fun onResume() {
        super.onResume()
        Logger.logDebug("NavigationAppFragment", "onResume", ">> HIT <<")
        // The list is rebuilt on every resume, so apps installed or removed while the screen was
        // hidden show up on return; with no context the adapter gets null and shows nothing.
        appAdapter.submitList(
            context?.let {
                val activity = it as BaseActivity
                viewModel.loading = true
                // 450 is the mobile country code of South Korea
                val apps = loadApps(activity, viewModel.accountRegionMccUseCase.accountManager.accountInfo.mcc == 450)
                // Also stores the list in the view model so other observers see the same apps the
                // adapter shows.
                viewModel.mutableAppList.value = apps
                apps
            }
        )
        val context = context
        // Read once into a local so the null check and the cast apply to the same value.
        supportedAppAdapter.submitList(if (context != null) viewModel.getSupportedApps(context as BaseActivity) else null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isDepthInFragment()) {
            setToolbarTitle(getString(R.string.more_device_settings_navigation_settings_title))
        }
        // The binding is inflated without attaching and then added by hand to the shared body
        // container; rootBinding must already exist here.
        binding = FragmentNavigationAppBinding.inflate(LayoutInflater.from(requireContext()), rootBinding!!.body, false)
        rootBinding!!.body.addView(binding.root)
        if (!isDepthInFragment()) {
            // Only a top-level screen registers its own scroll view; a nested one takes its title
            // from the toolbar instead.
            setScrollView(binding.navigationAppScroll, false)
        }
        context?.let {
            binding.emptyText.visibility = View.VISIBLE
            viewModel.getSupportedApps(it as BaseActivity).isEmpty()
        }
        // The adapters are created here and first used in onResume, which runs after
        // onViewCreated; a lateinit read before this point throws.
        appAdapter = AppSelectionAdapter(viewModel, activity = requireActivity()).apply {
            viewModel.mutableSupportedApps.observe(viewLifecycleOwner) { submitList(it) }
        }
        with(binding.recyclerView) {
            adapter = appAdapter
        }
        supportedAppAdapter = HeaderAdapter(viewModel).apply {
            viewModel.supportedAppList.observe(viewLifecycleOwner) { submitList(it) }
        }
        with(binding.secondaryList) {
            adapter = supportedAppAdapter
        }
        viewModel.mutableEmptyDeviceState.observe(viewLifecycleOwner, DeviceListListener { checkMccCode(it) })
        viewModel.mutableNoNavigation.observe(viewLifecycleOwner, DeviceListListener { checkResync(it) })
    }
}
