package com.samsung.android.app.find.ui.settings.childlocationsharing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.G_2
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.find.sharing.autoCleared
import databinding.FragmentFamilyShareChildBinding
import obtazo.BaseObtaZoChildFragment
import obtazo.ObtaZoChildViewModel
import obtazo.ObtaZoSwitchListener
import kotlinx.coroutines.launch
import launcher.FragmentStateCollector
import log.FindLog
import progress.ProgressDialogHelper

class ObtaZoChildFragment : BaseObtaZoChildFragment() {
    /**
     * autoCleared drops the binding when the view is destroyed, so reading it outside the view
     * lifecycle fails.
     */
    var binding: FragmentFamilyShareChildBinding by autoCleared()
    var deviceHelper: ProgressDialogHelper? = null
    /**
     * The view model is scoped to the activity, so sharing state survives this fragment and is
     * seen by other fragments of that activity.
     */
    val viewModel: ObtaZoChildViewModel by activityViewModels()

    public override fun onDestroyView() {
        super.onDestroyView()
        deviceHelper?.setShowing(false)
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        FindLog.d("ObtaZoChildFragment", "onCreate", ">> HIT <<")
    }

    public override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // When embedded, the screen sets its own title through the host instead of relying on the
        // default.
        if (isEmbedded()) {
            val string: String = getString(2131886224)
            updateTitle(string)
        }
        deviceHelper = ProgressDialogHelper(requireContext())
        // This collector starts before the binding is assigned; it must not read the binding until
        // onViewCreated returns.
        viewLifecycleOwner.lifecycleScope.launch(block = FragmentStateCollector(this, null, 13))
        binding = FragmentFamilyShareChildBinding.inflate(LayoutInflater.from(requireContext()), baseBinding!!.contentContainer, false)
        baseBinding!!.contentContainer.addView(binding.root)
        // A standalone screen owns its scroll view and gets the shared scroll behaviour; an
        // embedded one leaves that to its host.
        if (!isEmbedded()) {
            val nestedScrollView: NestedScrollView = binding.obtaZoScrollView
            applyScrollBehavior(nestedScrollView, false)
        }
        binding.lifecycleOwner = viewLifecycleOwner
        // The switch starts from the shared view model's current value before its listener is
        // attached, so the initial setChecked triggers no listener.
        binding.obtaZoSwitchBar.setChecked(viewModel.sharingState.enabled.value as Boolean)
        val switchBar = binding.obtaZoSwitchBar
        switchBar.c(ObtaZoSwitchListener(switchBar, this, 0))
        requireActivity().supportFragmentManager.setFragmentResultListener("dialogResult", viewLifecycleOwner, G_2(this, 15))
    }
}
