package com.samsung.android.app.find.ui.settings.allowdevicefound

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.allowdevice.AllowDeviceFoundFragmentBase as BaseAllowDeviceFoundFragment
import app.allowdevice.OfflineFindingViewModel as AllowDeviceFoundViewModel
import app.allowdevice.DeviceFoundClickListener
import app.allowdevice.DeviceListAdapter as WearableAdapter
import app.log.Logger2
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.widget.SwitchItem
import kotlinx.coroutines.launch

class AllowDeviceFoundFragment : BaseAllowDeviceFoundFragment() {
    val viewModel: AllowDeviceFoundViewModel by viewModels()
    var binding32: View? = null
    lateinit var adapter: WearableAdapter

    override fun onDestroyView() {
        super.onDestroyView()
        binding32 = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding32 = LayoutInflater.from(requireContext()).inflate(R.layout.allow_device_found_e2ee, binding!!.body, false)
        binding!!.body.addView(binding32!!)
        setToolbarTitle(getString(R.string.settings_allow_device_found_title))
        val header = binding32!!.findViewById<SwitchItem>(R.id.allow_device_found_header)!!
        header.setTitleText(getString(R.string.allow_device_found_this_phone))
        header.container.setOnClickListener(DeviceFoundClickListener(this, 0))
        header.switchButton.setOnClickListener(DeviceFoundClickListener(this, 1))
        // The adapter is set up and given this fragment as its listener before the list is
        // attached, so rows bound on the first pass already report back here.
        val wearableAdapter = WearableAdapter(WearableAdapter.DIFF_CALLBACK)
        wearableAdapter.fragment = this
        this.adapter = wearableAdapter
        val recyclerView = binding32!!.findViewById<RecyclerView>(R.id.allow_device_found_list)!!
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = adapter
        // This phone's own offline finding decides whether the other devices are listed; the
        // list follows the view model.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.devices.collect { adapter.submitList(ArrayList(it)) } }
                viewModel.offlineFinding.collect { header.setSwitchChecked(it) }
            }
        }
        // The turn-off dialog reports back for its device (result_key), answered or not: the
        // row's request is over.
        requireActivity().supportFragmentManager.setFragmentResultListener("wearable_disconnect_result", viewLifecycleOwner) { _, result ->
            val deviceId = result.getString("result_key") ?: return@setFragmentResultListener
            viewModel.updateOfflineFindState(deviceId, null, true)
        }
    }

    /**
     * This phone's switch (DeviceFoundClickListener kind 1): while this phone may be found, the
     * offline-finding screen of the Find My Mobile service opens; otherwise it asks to allow that
     * first.
     */
    suspend fun openOfflineFinding() {
        val isChecked = viewModel.fmmCurrentDeviceService.getCurrentDeviceAllowToBeFound()
        // A null result counts as allowed, so only an explicit false asks instead.
        if (isChecked != false) {
            val intent = Intent("android.intent.action.MAIN").apply {
                addCategory("android.intent.category.DEFAULT")
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                component = ComponentName("com.samsung.android.fmm", "com.samsung.android.fme.plugin.OfflineFindingMainActivity")
                // The started screen hides its encryption menu.
                putExtra("hide_encryption_menu", true)
            }
            requireContext().startActivity(intent)
        } else {
            Logger2.logInfo("AllowDeviceFoundFragment", "openOfflineFinding", "this device may not be found")
        }
    }
}
