package com.samsung.android.app.find.ui.settings.allowdevicefound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.G_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentAllowDeviceFoundBinding
import devicefound.AllowDeviceFoundCollector
import devicefound.AllowDeviceFoundViewModel
import devicefound.BaseAllowDeviceFoundFragment
import devicefound.DeviceFoundCallback
import app.allowdevice.DeviceFoundClickListener
import devicefound.WearableAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import progress.ProgressDialogHelper
import tasks.ViewModelTask

class AllowDeviceFoundFragment : BaseAllowDeviceFoundFragment() {
    val viewModel: AllowDeviceFoundViewModel by viewModels()
    var binding32: FragmentAllowDeviceFoundBinding? = null
    lateinit var adapter: WearableAdapter
    var deviceFoundHelper: ProgressDialogHelper? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The progress dialog is hidden before the binding is cleared so it does not outlive the
        // view it was shown over.
        deviceFoundHelper?.setShowing(false)
        binding32 = null
    }

    override fun Q() {
        super.Q()
        val model = viewModel
        val callback = DeviceFoundCallback(this, 0)
        // The view model task runs on the IO dispatcher in the view model's scope, so it is not
        // cancelled when the view is destroyed.
        model.viewModelScope.launch(Dispatchers.IO, block = ViewModelTask(model, callback, null, 24))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding32 = FragmentAllowDeviceFoundBinding.inflate(LayoutInflater.from(requireContext()), baseBinding!!.contentContainer, false)
        baseBinding!!.contentContainer.addView(binding32!!.root)
        applyScrollBehavior(binding32!!.settingsListScrollView, false)
        binding32!!.allowDeviceFoundItem.container.setOnClickListener(DeviceFoundClickListener(this, 0))
        binding32!!.switchHeader.setOnSwitchClick(DeviceFoundClickListener(this, 1))
        // The adapter is set up and given this fragment as its listener before the list is
        // attached, so rows bound on the first pass already report back here.
        val wearableAdapter = WearableAdapter(WearableAdapter.DIFF_CALLBACK)
        wearableAdapter.listener = this
        wearableAdapter.setup()
        this.adapter = wearableAdapter
        // The lifecycle owner is set so data-bound views in the layout follow the view lifecycle
        // rather than the fragment's.
        binding32!!.lifecycleOwner = viewLifecycleOwner
        val recyclerView = binding32!!.wearablesList
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch(block = AllowDeviceFoundCollector(this, null, 0))
        viewLifecycleOwner.lifecycleScope.launch(block = AllowDeviceFoundCollector(this, null, 1))
        // The helper is created before the third collector starts, so that collector can find it
        // when it runs.
        deviceFoundHelper = ProgressDialogHelper(requireContext())
        viewLifecycleOwner.lifecycleScope.launch(block = AllowDeviceFoundCollector(this, null, 2))
        // The result listener is tied to the view lifecycle and is removed with the view, so a
        // disconnect result that arrives after the view is gone is not delivered here.
        requireActivity().supportFragmentManager.setFragmentResultListener("wearable_disconnect_result", viewLifecycleOwner, G_2(this, 13))
    }
}
