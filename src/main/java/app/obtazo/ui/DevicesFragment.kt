/*
 * Base fragment for one tab of the device list: a subclass names its tab, and the view it builds
 * listens to the tab's view model. Both flows are collected with collectLatest in the view
 * lifecycle scope, so a new value cancels handling still running for the previous one, and both
 * collections stop when the view is destroyed.
 */
package app.obtazo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.samsung.android.app.find.core.model.type.ListType
import app.allowdevice.CoroutineLambda
import app.coroutines.SwitchSuspendLambda
import app.dagger.check.MarketingActionUtils
import app.find.items.DelegatingFlow
import app.ui.binding.FragmentDevicesBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class DevicesFragment : Fragment() {

    var binding: FragmentDevicesBinding by MarketingActionUtils.wrapFragment(this)
    val viewModel: TabViewModel by viewModels()

    abstract fun getTabType(): ListType

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces any arguments passed in from outside with a bundle holding only the tab type
        // name; the method is final, so every subclass gets this step.
        arguments = Bundle().apply { putString("tab_type", getTabType().name) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val newBinding = FragmentDevicesBinding.inflate(inflater)
        this.binding = newBinding
        viewLifecycleOwner.lifecycleScope.launch {
            DelegatingFlow(viewModel.refresh, 5).collectLatest(SwitchSuspendLambda(this@DevicesFragment, null, 18))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.itemLoadEnd.collectLatest(CoroutineLambda(this@DevicesFragment, null, 12))
        }
        return binding.root
    }
}
