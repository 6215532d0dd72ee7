/*
 * Screen listing navigation apps in two recycler lists, apps and supported apps, both fed by
 * NavigationAppViewModel. onCreateView inflates the binding and, only inside MainActivity, shows
 * the toolbar as the action bar and adds a menu provider. onViewCreated builds the adapters and
 * wires the LiveData observers and the click-event handlers. onResume resubmits both lists from
 * the view model, so it depends on onViewCreated having set the lateinit adapters first.
 */
package com.samsung.android.app.find.ui.navigationapp

import C3.c_2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.databinding.FragmentNavigationAppBinding
import com.samsung.android.app.find.ui.common.AdapterUpdateCallback
import com.samsung.android.app.find.ui.common.FragmentMenuProvider
import com.samsung.android.app.find.util.Logger

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NavigationAppFragment : Fragment() {
    val viewModel: NavigationAppViewModel by viewModels()

    /**
     * Set in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appAdapter: AppAdapter
    lateinit var supportedAppAdapter: SupportedAppAdapter

    /**
     * Non-null only from onCreateView until onDestroyView. Every !! access in this class relies on
     * that window.
     */
    var binding: FragmentNavigationAppBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.d("NavigationAppFragment", "onCreate", ">> HIT <<")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FragmentNavigationAppBinding.inflate(inflater)

        // Outside MainActivity the toolbar setup and menu provider are skipped, and only the
        // inflated layout is returned.
        if (requireActivity() !is MainActivity) {
            return binding!!.root
        }

        (requireActivity() as MainActivity?)?.let {
            binding!!.toolbar.visibility = View.VISIBLE
            it.setSupportActionBar(binding!!.toolbar)
            val ab = it.supportActionBar
            if (ab != null) {
                ab.X()
                ab.W(true)
            }

            // Passing viewLifecycleOwner removes the menu provider when the fragment's view is
            // destroyed.
            requireActivity().addMenuProvider(FragmentMenuProvider(3, this), viewLifecycleOwner)
        }


        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        Logger.i("NavigationAppFragment", "onResume", ">> HIT <<")
        // Runs on every resume, so returning to the screen reloads both lists. With a null
        // context, null is submitted instead of a list.
        appAdapter.submitList(context?.let { viewModel.getAppList(it) })
        supportedAppAdapter.submitList(context?.let { viewModel.getSupportedAppList(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Container visibility is decided once, from the supported list at view creation. The
        // refresh in onResume does not revisit it.
        context?.let {
            binding!!.supportedAppsContainer.visibility =
                if (viewModel.getSupportedAppList(it).isEmpty()) View.GONE else View.VISIBLE
        }



        appAdapter = AppAdapter(viewModel, requireActivity())

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // adapter is never fed after its views are gone.
        viewModel.apps.observe(viewLifecycleOwner, Observer(AdapterUpdateCallback(appAdapter, 10)))

        binding!!.apps.adapter = appAdapter
        binding!!.apps.k(c_2(binding!!.apps))
        binding!!.apps.A0(resources.getColor(R.color.basic_background_color, null))
        binding!!.apps.B0()

        supportedAppAdapter = SupportedAppAdapter(viewModel)
        viewModel.supportedApps.observe(viewLifecycleOwner, Observer(AdapterUpdateCallback(supportedAppAdapter, 11)))
        binding!!.supportedApps.adapter = supportedAppAdapter
        binding!!.supportedApps.k(c_2(binding!!.supportedApps))
        binding!!.supportedApps.A0(resources.getColor(R.color.basic_background_color, null))
        binding!!.supportedApps.B0()


        // Clicks from each list go to NavigationAppEventHandler, with 0 passed for the app list
        // and 1 for the supported list.
        viewModel.appClickEvent.observe(viewLifecycleOwner, Observer(NavigationAppEventHandler(this, 0)))
        viewModel.supportedAppClickEvent.observe(viewLifecycleOwner, Observer(NavigationAppEventHandler(this, 1)))
    }
}
