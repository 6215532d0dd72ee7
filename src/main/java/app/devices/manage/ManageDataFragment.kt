/*
 * Shows a drag-reorderable list of either devices or items, chosen by the "tab_type" argument, and
 * saves it when Done is pressed. onViewCreated stores the type in the view model, starts loading,
 * inflates the list layout into the base body, builds the matching adapter and attaches an
 * ItemTouchHelper; rows then arrive through submitItemList or submitDeviceList. The type in
 * deviceListTypeFlow decides which of the two lateinit adapters exists, so only the matching
 * submit method can run without throwing.
 */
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

import app.ui.binding.RecyclerSettingsBinding as BaseListBinding
import app.device.ui.ManageDeviceUiData
import app.device.ui.ManageItemUiData
import app.log.Logger2 as Logger
import util.ActivityStarter as StringFormatter

import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.type.ListType
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog

import kotlinx.coroutines.launch

internal class ManageDataFragment : BaseMembersFragment() {

    val viewModel by viewModels<ManageDataViewModel>()

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    var listBinding: BaseListBinding? = null

    /**
     * Only one of these two adapters is assigned per fragment, matching the list type; reading the
     * other throws UninitializedPropertyAccessException.
     */
    lateinit var deviceAdapter: ManageDeviceAdapter
    lateinit var itemListAdapter: ManageItemAdapter
    private lateinit var itemTouchHelperCallback: DragItemCallback
    lateinit var itemTouchHelper: ItemTouchHelper

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        listBinding = null
    }

    override fun onDoneClicked() {
        // Any active network passes this check; whether it actually reaches the internet is not
        // tested.
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val currentNetwork = connectivityManager.activeNetwork

        if (currentNetwork != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The save uses the current list type, and finish runs only after saveData
                // returns; if the view is destroyed first, the coroutine is cancelled and the
                // activity stays open.
                viewModel.saveData(viewModel.deviceListTypeFlow.value)
                requireActivity().finish()
            }
        } else {
            val context = requireContext()
            val intent = Intent(context, NoNetworkDialog::class.java)
            StringFormatter.startActivity(context, intent, intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // From API 33 the typed getSerializable overload is used; older versions use the untyped
        // call with a cast. A missing argument falls back to Devices.
        val deviceListType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("tab_type", ListType::class.java)
        } else {
            requireArguments().getSerializable("tab_type") as ListType?
        }) ?: ListType.Devices

        viewModel.setDeviceListType(deviceListType)

        when (deviceListType) {
            ListType.Items -> {
                viewModel.loadItemList()
            }

            else -> {
                viewModel.loadDeviceList()
            }
        }

        // This collector is started before the list binding and adapters exist; a second one, with
        // false, starts after they are attached.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectItemList(this@ManageDataFragment, true)
        }
        // Inflated with attachToRoot false and then added explicitly to the base layout's body.
        listBinding = BaseListBinding.inflate(LayoutInflater.from(requireContext()), binding!!.body, false)
        binding!!.body.addView(listBinding!!.root)

        when (viewModel.deviceListTypeFlow.value) {
            ListType.Items -> {
                setToolbarTitle(getString(R.string.manage_items))
                listBinding!!.titleView.text = getString(R.string.no_registered_items_to_manage)
            }

            else -> {
                setToolbarTitle(getString(R.string.manage_devices))
                listBinding!!.titleView.text = getString(R.string.no_registered_devices_to_manage)
            }
        }

        setScrollView(listBinding!!.scrollView, true)
        waitForButtonLayout(listBinding!!.divider)
        initListAdapter()

        val listView = listBinding!!.recyclerView
        if (viewModel.deviceListTypeFlow.value == ListType.Items) {
            listView.adapter = itemListAdapter
            itemTouchHelperCallback = DragItemCallback(itemListAdapter)
        } else {
            listView.adapter = deviceAdapter
            itemTouchHelperCallback = DragItemCallback(deviceAdapter)
        }
        // The callback wraps the same adapter that the RecyclerView shows, so drag moves act on
        // the visible list.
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
                // The lambda reads itemTouchHelper only when a reorder handle is clicked, which is
                // after the helper is assigned further down in onViewCreated.
                itemListAdapter = ManageItemAdapter(viewModel).apply { onReorderClickListener = { itemTouchHelper.startDrag(it) } }
            }

            else -> {
                deviceAdapter = ManageDeviceAdapter(viewModel).apply { onReorderClickListener = { itemTouchHelper.startDrag(it) } }
            }
        }
    }

    /**
     * The collected rows (the decompiled DeviceListUpdater's two cases): a copy goes to the shown
     * list's adapter, and the empty text shows only when there are none.
     */
    fun submitItemList(items: List<ManageItemUiData>) {
        itemListAdapter.submitList(items.toList())
        // With zero rows the empty-state text is shown, otherwise it is hidden; after
        // onDestroyView the safe calls skip this step.
        listBinding?.titleView?.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    fun submitDeviceList(devices: List<ManageDeviceUiData>) {
        // The commit callback forces a full rebind after the diff is applied, so rows redraw even
        // when the diff finds them unchanged; toList passes a new list instance, because
        // ListAdapter ignores a list it already holds.
        deviceAdapter.submitList(devices.toList()) { deviceAdapter.notifyDataSetChanged() }
        listBinding?.titleView?.visibility = if (devices.isEmpty()) View.VISIBLE else View.GONE
    }
}
