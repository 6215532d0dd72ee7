package com.samsung.android.app.find.ui.main.detail.lostmode

import A8.DeviceDetailViewModel
import A8.LostModeGuideFragmentBase
import C6.FragmentLostModeGuideBinding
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
import app.detail.DetailViewModel
import app.util3.updateGroupDescription
import app.find.sharing.autoCleared

/**
 * Shows the lost mode guide; which settings section is visible and described depends on whether
 * lost mode is active for the device.
 */
class LostModeGuideFragment : LostModeGuideFragmentBase() {
    private var binding: FragmentLostModeGuideBinding by autoCleared()

    private val mapViewModel: DetailViewModel by viewModels()
    private val lostModeViewModel: DeviceDetailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLostModeGuideBinding.inflate(inflater)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            lostModeViewModel.isLocked.collect {
            }
        }
        // Exactly one of the two "more" containers is visible: settings when lost mode is active,
        // the drawer otherwise.
        binding.settingsItem.moreContainer.isVisible = isLostModeActive()
        binding.drawerLayoutItem.moreContainer.isVisible = !isLostModeActive()
        // The command stream is collected only while lost mode is inactive, and only checked once
        // at view creation.
        if (!isLostModeActive()) {
            viewLifecycleOwner.lifecycleScope.launch {
                lostModeViewModel.commands.collect {
                }
            }
        }
        // Any device type not listed gives an empty title rather than failing.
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
        binding.titleText.text = title
        binding.bottomNavigation.setOnItemSelectedListener {
            true
        }
        // Only the container group made visible above gets its group descriptions updated.
        if (isLostModeActive()) {
            binding.settingsItem.run {
                updateGroupDescription(lockContainer)
                updateGroupDescription(emergencyContainer)
                updateGroupDescription(notifyContainer)
            }
        } else {
            binding.drawerLayoutItem.run {
                updateGroupDescription(lockScreenContainer)
                updateGroupDescription(powerLockContainer)
                updateGroupDescription(payLockContainer)
                updateGroupDescription(passLockContainer)
                updateGroupDescription(moreContainer)
            }
        }
        binding.toolbar.setNavigationOnClickListener {
        }
    }

    /**
     * Reads the current state value each call, so the three checks above could disagree if the
     * state changes between them.
     */
    fun isLostModeActive(): Boolean = mapViewModel.uiState.value.isLostModeEnabled
}
