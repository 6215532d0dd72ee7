package com.samsung.android.app.find.ui.settings.e2ee

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.ui.OfflineFindUiData
import app.device.ui.TagE2EeUiData
import app.e2ee.DeviceSettingsViewModel
import app.e2ee.E2eeSettingsAdapter
import app.e2ee.SettingsConfirmDialogFragment
import app.e2ee.SettingsFragmentBase
import app.e2ee.SignInResultListener
import app.log.Logger2
import com.samsung.android.app.find.R
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The encrypt-offline-locations screen (settings row "Encrypt offline location", action
 * action_settingsList_to_encryptOfflineLocation; absent from the first commit, written from its
 * callers): the user's offline-finding devices, then their tags, each with an end-to-end encryption
 * switch (E2eeSettingsAdapter, DeviceSettingsViewModel). A device's encryption needs the user's PIN:
 * while none is set, turning a device's switch on opens the set-PIN screen (E2eeSetPinFragment)
 * for it, which hands the device back ("e2ee_set_pin_result") once the PIN is set. While a PIN is
 * set, "Reset PIN" leads, after a confirmation and the account's password, to the set-PIN screen.
 */
class E2eeSettingsFragment : SettingsFragmentBase() {

    val viewModel: DeviceSettingsViewModel by viewModels()
    lateinit var adapter: E2eeSettingsAdapter
    private var list: RecyclerView? = null
    /** The account's password check before a PIN is reset (SignInResultListener). */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SignInResultListener(this) as ActivityResultCallback<ActivityResult>)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_e2ee_settings, binding!!.body, false)
        binding!!.body.addView(content)
        setToolbarTitle(getString(R.string.settings_encrypt_offline_location_title))
        adapter = E2eeSettingsAdapter(viewModel, this)
        val rows = content.findViewById<RecyclerView>(R.id.e2ee_settings_list)!!
        rows.layoutManager = LinearLayoutManager(requireContext())
        rows.adapter = adapter
        list = rows
        // Devices first, then the tags; both lists follow the view model.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.deviceList.combine(viewModel.tagList) { devices, tags -> devices + tags.map { TagE2EeUiData(it) } }
                    .collect { adapter.submitList(it) }
            }
        }
        // Resetting the PIN is confirmed first, then the account's password is checked
        // (SignInResultListener), then a new PIN is set.
        val resetPin = content.findViewById<View>(R.id.e2ee_reset_pin)!!
        resetPin.setOnClickListener {
            val fm = requireActivity().supportFragmentManager
            if (fm.findFragmentByTag("ConfirmResetPinDialog") == null) {
                SettingsConfirmDialogFragment().show(fm, "ConfirmResetPinDialog")
            }
        }
        requireActivity().supportFragmentManager.setFragmentResultListener("confirm_reset_pin_result", viewLifecycleOwner, SignInResultListener(this))
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pinSet.collect { resetPin.visibility = if (it) View.VISIBLE else View.GONE }
            }
        }
        // The set-PIN screen names the device it was opened for; with the PIN set, its encryption
        // is turned on.
        parentFragmentManager.setFragmentResultListener("e2ee_set_pin_result", viewLifecycleOwner) { _, bundle ->
            val deviceId = bundle.getString("device_id") ?: return@setFragmentResultListener
            val item = viewModel.deviceList.value.firstOrNull { it.deviceId == deviceId } ?: return@setFragmentResultListener
            viewModel.updateE2eeState(item, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        list = null
    }

    /**
     * A device's switch was turned (ToggleCheckListener, kind 2): without a PIN, turning it on
     * first sets one; otherwise the device is asked to change its encryption.
     */
    fun updateDeviceState(item: OfflineFindUiData, enabled: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (enabled && !viewModel.hasPin()) {
                Logger2.logInfo("E2eeSettingsFragment", "updateDeviceState", "no PIN: set one first")
                findNavController().navigate(R.id.action_e2eeSettings_to_setPin, bundleOf("device_id" to item.deviceId))
            } else {
                viewModel.updateE2eeState(item, enabled)
            }
        }
    }
}
