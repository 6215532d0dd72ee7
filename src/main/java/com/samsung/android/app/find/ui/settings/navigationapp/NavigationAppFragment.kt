/*
 * Shows a settings page with two lists of navigation apps, one of apps installed on the device and
 * one of supported apps, both fed by a NavigationAppViewModel. onViewCreated inflates its own
 * layout into the body frame of the inherited binding, creates both adapters, subscribes them to
 * the view model's LiveData and routes two one-shot events to NavigationAppCallback. onResume runs
 * after that on every return to the page and refreshes both lists, so it relies on the adapters
 * already existing.
 */
package com.samsung.android.app.find.ui.settings.navigationapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.samsung.android.app.find.R
import app.ui.binding.AbstractListPageBindingImpl
import app.util.LoadingState
import app.log.Logger2 as Logger
import app.navigation2.AppSelectionAdapter
import app.navigation2.HeaderAdapter
import app.navigation2.InjectableNavigationFragment
import app.navigation2.NavigationAppCallback
import app.navigation2.NavigationAppUtil
import app.navigation2.NavigationAppViewModel

class NavigationAppFragment : InjectableNavigationFragment() {
    // Its own layout's binding (EditModeFragment.binding is the frame it goes into).
    lateinit var listBinding: AbstractListPageBindingImpl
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
        // With no context the let yields null and the installed-apps list is cleared. Otherwise
        // the same list is pushed to supportedApps, whose observer submits it again, and is also
        // submitted directly.
        appAdapter.submitList(
            context?.let {
                viewModel.loading = true
                // 450 is the mobile country code of South Korea
                val apps = NavigationAppUtil.getInstalledNavigationApps(it, viewModel.getAccountRegionMccUseCase.accountManager.buildAccountInfo().regionMcc == 450)
                viewModel.supportedApps.value = apps
                apps
            }
        )
        val context = context
        supportedAppAdapter.submitList(if (context != null) viewModel.getSupportedApps(context) else null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isDepthInFragment()) {
            setToolbarTitle(getString(R.string.more_device_settings_navigation_settings_title))
        }
        // Inflated with attachToRoot false and then added by hand, so the page content sits inside
        // the frame the base fragment owns.
        listBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.fragment_navigation_app, binding!!.body, false)
        binding!!.body.addView(listBinding.root)
        if (!isDepthInFragment()) {
            setScrollView(listBinding.scrollView, false)
        }
        context?.let {
            // The empty text is decided once here from getSupportedApps, and the refreshes in
            // onResume do not touch it.
            listBinding.emptyText.visibility = if (viewModel.getSupportedApps(it).isEmpty()) View.VISIBLE else View.GONE
        }
        appAdapter = AppSelectionAdapter(viewModel, requireActivity() as AppCompatActivity).apply {
            viewModel.supportedApps.observe(viewLifecycleOwner) { submitList(it) }
        }
        with(listBinding.recyclerView) {
            adapter = appAdapter
        }
        supportedAppAdapter = HeaderAdapter(viewModel).apply {
            viewModel.appList.observe(viewLifecycleOwner) { submitList(it) }
        }
        with(listBinding.secondaryList) {
            adapter = supportedAppAdapter
        }
        // The two event sources each get their own NavigationAppCallback, built with a different
        // integer argument.
        viewModel.hasAppsState.observe(viewLifecycleOwner, eventObserver(NavigationAppCallback(this, 1)))
        viewModel.downloadNaviEvent.observe(viewLifecycleOwner, eventObserver(NavigationAppCallback(this, 0)))
    }

    /** Hands an event's content on once (app.util.DeviceListListener's kind 0; that R8 group is out). */
    private fun eventObserver(block: (Any?) -> Any) = Observer<LoadingState> { event ->
        if (!event.handled) {
            // The handled flag makes each LoadingState act once. LiveData replays its last value
            // to a new observer, for example after the view is rebuilt, and a replayed event
            // already handled is dropped. Null content is marked handled but not delivered.
            event.handled = true
            event.content?.let { block(it) }
        }
    }
}
