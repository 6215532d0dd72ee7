package app.geofencing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.log.Logger2
import app.ui.binding.ItemProgressBinding
import com.google.android.material.snackbar.Snackbar
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * A tab of ShareLocationHost (TabPagerAdapter kind 1): the person's arrive/leave notifications of
 * this tab ("extra_tab_name": "receive_tab", notifications about the person, or "send_tab",
 * notifications about this user sent to the person) and the row that adds one. Absent from the
 * tree; written from its callers (InjectableFragment, TabSupplier, ListUpdateTask,
 * PlaceActionHandler, TabPagerAdapter).
 */
class GeofencingMainListFragment : InjectableFragment() {

    private val geofencingViewModel: GeofencingViewModel by activityViewModels()
    private val listViewModel: GeofenceViewModel by viewModels()
    var binding: ItemProgressBinding? = null
    private val tabName by lazy(TabSupplier(this, 0))
    private lateinit var adapter: GeofencePlaceAdapter

    fun getTabName(): String = tabName as String

    fun getUserViewModel(): GeofencingViewModel = geofencingViewModel

    fun getMainViewModel(): GeofenceViewModel = listViewModel

    fun isViewReady(): Boolean = binding != null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_geofencing_main_list, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        Logger2.logInfo("GeofencingMainListFragment", "onViewCreated", "tabName - $tabName")
        // a tap edits the row (or checks it while selecting), a long press starts the selection mode
        adapter = GeofencePlaceAdapter(PlaceActionHandler(this, 2), PlaceActionHandler(this, 3))
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter
        binding!!.footerText.setOnClickListener { addGeofence() }
        listViewModel.load(geofencingViewModel.accountState.value.userId ?: "", getTabName())
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { collectStates() }
        }
    }

    /**
     * The list's collectors while the view is started: its rows, the host's check-all requests, the
     * selection mode and the bottom menu's padding (ScanCoroutine kind 1 launches this as well).
     */
    suspend fun collectStates(): Unit = coroutineScope {
        launch { listViewModel.geofenceState.collect { updateList(it) } }
        launch { geofencingViewModel.checkAllRequests.collect { if (isShownTab()) listViewModel.checkAll(it) } }
        launch {
            geofencingViewModel.accountState.map { it.isBusy }.distinctUntilChanged().collect { busy ->
                adapter.selectionMode = busy
                // leaving the selection mode clears the checks
                if (!busy) listViewModel.checkAll(false)
            }
        }
        launch {
            geofencingViewModel.listBottomPadding.collect { bottom ->
                val list = binding?.container ?: return@collect
                list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, bottom)
            }
        }
        Unit
    }

    private fun updateList(items: List<PlaceItem>) {
        val binding = binding ?: return
        // The empty text stands in for the list while the person has no notification on this tab.
        binding.emptyText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        if (isShownTab()) {
            geofencingViewModel.checkedPlaceIds.value = items.filter { it.isChecked }.map { it.placeId }.toSet()
        }
        adapter.submitList(items) { updateCheckedSize(items) }
    }

    /** The page the host shows (its selected tab): only its checks count. */
    private fun isShownTab(): Boolean =
        geofencingViewModel.accountState.value.selectedTab == (if (getTabName() == "send_tab") 1 else 0)

    /**
     * Once the rows are shown, the host's "all" box and count follow their checks (ListUpdateTask
     * kind 0, which stays out of the build): all checked only while selecting a non-empty list.
     */
    private fun updateCheckedSize(items: List<PlaceItem>) {
        if (!isAdded || !isViewReady() || !isShownTab()) return
        val isBusy = geofencingViewModel.isBusy()
        val allChecked = isBusy && items.isNotEmpty() && items.all { it.isChecked }
        val checkedSize = if (isBusy) items.count { it.isChecked } else 0
        Logger2.logInfo("GeofencingMainListFragment", "updateCheckedSize", "isAllChecked - $allChecked, checkedSize - $checkedSize")
        geofencingViewModel.updateChecked(allChecked, checkedSize)
    }

    /** The add row: a new arrive/leave notification for the person, on this tab. */
    fun addGeofence() {
        TabSupplier(this, 1).invoke()
    }

    /** A row's notifications were turned off (PlaceActionHandler kinds 0 and 1). */
    fun showNotificationSnackBar(geofenceModel: GeofenceModel) {
        val view = view ?: return
        Snackbar.make(view, getString(R.string.geofencing_notification_blocked, geofenceModel.placeName), Snackbar.LENGTH_SHORT).show()
    }
}
