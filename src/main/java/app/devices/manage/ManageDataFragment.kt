package app.devices.manage

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper

import app.adapter.DelegatingAdapter
import databinding.BaseListBinding
import app.location.MultiTypeHandler
import app.log.Logger2 as Logger
import util.StringFormatter

import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.type.ListType
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog

import kotlinx.coroutines.launch

internal class ManageDataFragment : BaseMembersFragment() {

    private val viewModel by viewModels<ManageDataViewModel>()

    private var binding: BaseListBinding? = null

    private lateinit var deviceAdapter: ManageListAdapter
    private lateinit var itemListAdapter: ManageListAdapter
    private lateinit var itemTouchHelperCallback: DragItemCallback
    private lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * Clearing binding lets the view hierarchy be released while the fragment instance outlives
     * its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDoneClicked() {
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val currentNetwork = connectivityManager.activeNetwork

        // Saving goes ahead only when an active network exists; otherwise the no-network dialog is
        // shown and the screen stays open.
        if (currentNetwork != null) {
            viewModel.saveData(viewModel.deviceListTypeFlow.value)
            requireActivity().finish()
        } else {
            val context = requireContext()
            val intent = Intent(context, NoNetworkDialog::class.java)
            StringFormatter.launchIntent(context, intent, intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getSerializable with a class argument exists only from API 33, so older releases
        // take the untyped call and cast; a missing or null "tab_type" falls back to Devices.
        val deviceListType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("tab_type", ListType::class.java)
        } else {
            requireArguments().getSerializable("tab_type") as ListType?
        }) ?: ListType.Devices

        viewModel.setDeviceListType(deviceListType)

        // Only one list is loaded per screen; every type other than Items is treated as the device
        // list.
        when (deviceListType) {
            ListType.Items -> {
                viewModel.loadItemList()
            }

            else -> {
                viewModel.loadDeviceList()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectItemList(this@ManageDataFragment, true)
        }
        // The list layout is inflated into the base body with attachToRoot false and added by
        // hand, so baseBinding must already exist from the parent's view setup.
        binding = BaseListBinding.inflate(LayoutInflater.from(requireContext()), baseBinding!!.body, false)
        baseBinding!!.body.addView(binding!!.root)

        when (viewModel.deviceListTypeFlow.value) {
            ListType.Items -> {
                setToolbarTitle(getString(R.string.manage_items))
                binding!!.emptyView.text = getString(R.string.no_registered_items_to_manage)
            }

            else -> {
                setToolbarTitle(getString(R.string.manage_devices))
                binding!!.emptyView.text = getString(R.string.no_registered_devices_to_manage)
            }
        }

        setScrollView(binding!!.scrollView, true)
        waitForButtonLayout(binding!!.dummyView)
        // Only the adapter matching the list type is initialized, so the other lateinit adapter
        // must never be read for this screen.
        initListAdapter()

        val listView = binding!!.listView
        // The drag callback is bound to the same adapter the list shows, so reordering acts on the
        // visible data.
        if (viewModel.deviceListTypeFlow.value == ListType.Items) {
            listView.adapter = itemListAdapter
            itemTouchHelperCallback = DragItemCallback(itemListAdapter)
        } else {
            listView.adapter = deviceAdapter
            itemTouchHelperCallback = DragItemCallback(deviceAdapter)
        }
        itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(listView)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectItemList(this@ManageDataFragment, false)
        }
    }

    private fun initListAdapter() {
        Logger.logInfo("ManageDataFragment", "initListAdapter", ">> HIT <<")

        when (viewModel.deviceListTypeFlow.value) {
            ListType.Items -> {
                itemListAdapter = ManageListAdapter(viewModel, DelegatingAdapter(this))
            }

            else -> {
                deviceAdapter = ManageListAdapter(viewModel, MultiTypeHandler(this))
            }
        }
    }
}
