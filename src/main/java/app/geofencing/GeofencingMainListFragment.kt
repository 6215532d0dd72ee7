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
import app.permission.FragmentNavigator
import app.ui.binding.ItemProgressBinding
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
        binding = DataBindingUtil.inflate(inflater, 2131427399, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        Logger2.logInfo("GeofencingMainListFragment", "onViewCreated", "tabName - $tabName")
        adapter = GeofencePlaceAdapter { item -> editGeofence(item) }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter
        binding!!.footerText.setOnClickListener { addGeofence() }
        listViewModel.load(geofencingViewModel.accountState.value.userId ?: "", getTabName())
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { listViewModel.geofenceState.collect { updateList(it) } }
                launch {
                    geofencingViewModel.listBottomPadding.collect { bottom ->
                        val list = binding?.container ?: return@collect
                        list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, bottom)
                    }
                }
            }
        }
    }

    private fun updateList(items: List<PlaceItem>) {
        val binding = binding ?: return
        // The empty text stands in for the list while the person has no notification on this tab.
        binding.emptyText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        adapter.submitList(items)
    }

    /** The add row: a new arrive/leave notification for the person, on this tab. */
    fun addGeofence() {
        TabSupplier(this, 1).invoke()
    }

    /** A tapped row opens its notification for editing. */
    fun editGeofence(item: PlaceItem) {
        FragmentNavigator.INSTANCE.showGeofenceDialog(
            requireActivity().supportFragmentManager, GeofencingAddFragment(), geofencingViewModel.getAccountName(),
            geofencingViewModel.getUserName(), getTabName(), item.geofenceModel
        )
    }
}
