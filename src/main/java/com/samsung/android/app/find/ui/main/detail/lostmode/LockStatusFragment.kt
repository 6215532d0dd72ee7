package com.samsung.android.app.find.ui.main.detail.lostmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.detail.DeviceDetailViewModel
import app.devicedetail.LockModeViewModel
import app.devicedetail.LockOptionsCollector
import app.devicedetail.LockStatusBaseFragment
import app.devicedetail.LockStatusClickListener
import app.devicedetail.LostModeLockOptionItem
import app.find.sharing.autoCleared
import app.ui.binding.ToolbarProgressBinding
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.device.DeviceSupportFeature
import com.samsung.android.app.find.core.model.device.LockOperationStatus
import com.samsung.android.app.find.core.model.type.DeviceType
import kotlinx.coroutines.launch
import lock.lockStatusOf

/**
 * The lock of a device (the device detail's lock switch, and the PIN set-up's answer): whether the
 * device is locked, waits to be locked or could not be locked, the message it shows, and what the
 * lock covers on it (LockOptionsCollector, by the device's support features; the pay lock lists the
 * registered payment cards). Back and OK return to the device detail; after a failure, "Try again"
 * sends the same lock again (LockStatusClickListener).
 */
class LockStatusFragment : LockStatusBaseFragment() {
    private var binding: ToolbarProgressBinding by autoCleared()

    /** The device's lock handler and state, and the lock options it supports. */
    val lockModeViewModel: LockModeViewModel by viewModels()

    /** The device detail's view model (the activity's, as the lost-mode screens share it): its lock request handler. */
    @JvmField
    val detailViewModel: Lazy<DeviceDetailViewModel> = viewModels(ownerProducer = { requireActivity() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lock_status, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.mToolbar.setNavigationOnClickListener(LockStatusClickListener(this, 0))
        binding.mToolbar.title = getString(R.string.lock_status_toolbar)
        binding.mLabelOne.setText(R.string.lock_status_options_header)
        binding.mIconView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.lostmode_placeholder))
        viewLifecycleOwner.lifecycleScope.launch { lockModeViewModel.detail.collect { showStatus() } }
        viewLifecycleOwner.lifecycleScope.launch { lockModeViewModel.lockStatus.collect { showStatus() } }
        viewLifecycleOwner.lifecycleScope.launch {
            lockModeViewModel.features.collect(LockOptionsCollector(binding.mContentLayout, lockOptions(), this@LockStatusFragment))
        }
    }

    /** The lock as the last answer, else the device's detail, tells it; checking while neither does. */
    private fun showStatus() {
        val status = lockStatusOf(lockModeViewModel.lockStatus.value, lockModeViewModel.detail.value)
        val device = getString(
            when (lockModeViewModel.deviceType) {
                DeviceType.PHONE -> R.string.lock_status_phone
                DeviceType.TAB -> R.string.lock_status_tablet
                DeviceType.WATCH -> R.string.lock_status_watch
                DeviceType.VR -> R.string.lock_status_vr
                else -> R.string.lock_status_device
            }
        )
        binding.mProgress.isVisible = status == null
        val (title, subtitle) = when (status) {
            LockOperationStatus.SUCCESS -> R.string.lock_status_locked to R.string.lock_status_locked_description
            LockOperationStatus.PENDING, LockOperationStatus.OFFLINE -> R.string.lock_status_waiting to R.string.lock_status_waiting_description
            LockOperationStatus.FAIL -> R.string.lock_status_failed to R.string.lock_status_failed_description
            null -> R.string.lock_status_checking to R.string.lock_status_checking_description
        }
        binding.mTitleText.text = getString(title, device)
        binding.mSubtitleText.text = getString(subtitle, device)
        // The message the device shows with its lock: the one the lock request sent.
        val message = lockModeViewModel.lockModeHandler.lockModes[lockModeViewModel.deviceId]?.message
        binding.mLabelTwo.text = message?.let { getString(R.string.lock_status_message, it) }
        binding.mLabelTwo.isVisible = !message.isNullOrEmpty()
        binding.mSubmitButton.isVisible = status != null
        binding.mSubmitButton.setText(if (status == LockOperationStatus.FAIL) R.string.lock_status_try_again else R.string.lock_status_ok)
        binding.mSubmitButton.setOnClickListener(LockStatusClickListener(this, if (status == LockOperationStatus.FAIL) 3 else 2))
    }

    /** What a lock covers; a row shows where the device supports its feature (no feature: all but a watch). */
    private fun lockOptions(): List<LostModeLockOptionItem> {
        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.lostmode_placeholder)
        fun option(feature: DeviceSupportFeature?, title: Int, description: Int) =
            LostModeLockOptionItem(feature, icon, getString(title), getString(description), null, null, (if (feature == null) 1 else 0) or 32 or 64)
        return listOf(
            option(null, R.string.lock_option_message, R.string.lock_option_message_description),
            option(DeviceSupportFeature.FEATURE_LOCK_SCREEN_OFF, R.string.lock_option_screen, R.string.lock_option_screen_description),
            option(DeviceSupportFeature.FEATURE_LOCK_POWER_OFF, R.string.lock_option_power, R.string.lock_option_power_description),
            LostModeLockOptionItem(DeviceSupportFeature.FEATURE_LOCK_PAY, icon, getString(R.string.lock_option_pay), getString(R.string.lock_option_pay_description),
                getString(R.string.lock_option_pay_cards), LockStatusClickListener(this, 4), 0),
            option(DeviceSupportFeature.FEATURE_LOCK_PASS, R.string.lock_option_pass, R.string.lock_option_pass_description),
        )
    }
}
