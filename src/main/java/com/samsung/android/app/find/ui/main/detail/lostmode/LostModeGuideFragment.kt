/*
 * Explains lost mode for one device and offers to start it or open its settings. The view model
 * supplies the device type, which picks the title, and the lost mode state. That state's current
 * value, read through isLostModeActive, decides which rows show, which accessibility descriptions
 * are set and where the Start now item leads. The view is inflated in onCreateView before
 * onViewCreated reads the binding.
 */
package com.samsung.android.app.find.ui.main.detail.lostmode

import app.devicedetail.LostModeViewModel as DeviceDetailViewModel
import app.devicedetail.LostModeGuideFragmentBase
import app.ui.binding.FragmentLostModeGuideBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.type.DeviceType
import kotlinx.coroutines.launch
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.device.ui.ShareSuccess
import com.samsung.android.app.find.core.model.lostmode.LostModeModel
import app.util3.updateGroupDescription
import app.find.sharing.autoCleared

class LostModeGuideFragment : LostModeGuideFragmentBase() {
    /**
     * Set in onCreateView; onViewCreated and the listeners it installs read it, so they rely on
     * that inflate having run first.
     */
    private var binding: FragmentLostModeGuideBinding by autoCleared()

    private val lostModeViewModel: DeviceDetailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lost_mode_guide, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            lostModeViewModel.lostModeState.collect {
            }
        }
        // The state is read once here, so these rows show whether lost mode was on when the view
        // was created; exactly one of labelRow and actionRow is visible.
        binding.panel.labelRow.isVisible = isLostModeActive()
        binding.searchResult.actionRow.isVisible = !isLostModeActive()
        // The model-state collector starts only when lost mode is not active at view creation.
        if (!isLostModeActive()) {
            viewLifecycleOwner.lifecycleScope.launch {
                lostModeViewModel.getLostModeModelState().collect {
                }
            }
        }
        // Device types not listed below fall to the else branch and get an empty title.
        val title = when (lostModeViewModel.deviceType) {
            DeviceType.WATCH -> {
                getString(R.string.dm_samsung_smartwatch)
            }
            DeviceType.TAB -> {
                getString(R.string.dm_samsung_tablet)
            }
            DeviceType.PHONE -> {
                getString(R.string.dm_samsung_phone)
            }
            DeviceType.BUDS -> {
                getString(R.string.dm_samsung_buds)
            }
            DeviceType.VR -> {
                getString(R.string.dm_samsung_vr)
            }
            DeviceType.RING -> {
                getString(R.string.dm_samsung_ring)
            }
            else -> {
                ""
            }
        }
        binding.titleTextView.text = title
        binding.bottomNavigationView.setOnItemSelectedListener {
            // Start now: the set screen when lost mode is already on, the edit screen otherwise.
            if (it.itemId == R.id.menu_start_now) {
                // The fragment's own arguments are passed on unchanged to whichever screen is
                // opened.
                findNavController().navigate(if (isLostModeActive()) R.id.lostModeSetFragment else R.id.lostModeEditFragment, arguments)
            }
            true
        }
        // Group descriptions are set only on the group that is visible, picked by the same check
        // as the visibility above.
        if (isLostModeActive()) {
            binding.panel.run {
                updateGroupDescription(firstPanel)
                updateGroupDescription(secondPanel)
                updateGroupDescription(thirdPanel)
            }
        } else {
            binding.searchResult.run {
                updateGroupDescription(container)
                updateGroupDescription(footerLayout)
                updateGroupDescription(leftPanel)
                updateGroupDescription(rightPanel)
                updateGroupDescription(actionRow)
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * True only when the current state is a ShareSuccess whose result is a LostModeModel with
     * enabled set; any other state or result type gives false.
     */
    fun isLostModeActive(): Boolean = ((lostModeViewModel.lostModeState.value as? ShareSuccess)?.result as? LostModeModel)?.enabled == true
}
