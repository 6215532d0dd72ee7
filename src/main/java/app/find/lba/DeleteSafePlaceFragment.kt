package app.find.lba

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.ui.SafePlaceUiData
import util.ActivityStarter
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The delete-safe-places screen that the left behind alert's toolbar menu opens
 * (MenuActionHandler, argument "device_id"): the stored safe places with a check each, a select-all
 * row with the selected count, and a toolbar whose delete removes the checked places (server,
 * geofences and the stored list) and then leaves. Absent from the tree; written from what its
 * pieces there do (SafePlaceUiCollector, SafePlaceActionCollector, the R8 click and menu hosts).
 */
class DeleteSafePlaceFragment : Fragment() {
    val viewModel: DeleteSafePlaceViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    lateinit var safePlaceAdapter: SafePlaceAdapter
    lateinit var toolbar: Toolbar
    /** Set once a finished delete has popped this screen (render). */
    private var left = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.lbamenu_delete_safe_place, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById<Toolbar>(R.id.delete_safe_place_toolbar)!!
        toolbar.title = getString(R.string.lbamenu_select_places)
        toolbar.inflateMenu(R.menu.lbamenu_delete_safe_place)
        toolbar.setOnMenuItemClickListener { onMenuItemClick(it) }

        safePlaceAdapter = SafePlaceAdapter(AsyncDifferConfig.Builder(SafePlaceAdapter.DIFF_CALLBACK).build())
        // A row's tap checks or unchecks its place.
        safePlaceAdapter.onDeleteItemClickListener = { item: Any?, checked: Any? ->
            viewModel.saveDeleteList(item as SafePlaceUiData, checked as Boolean)
        }
        view.findViewById<RecyclerView>(R.id.delete_safe_place_list)!!.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = safePlaceAdapter
        }

        // Select all needs a network, as the delete does; without one the no-network screen opens.
        view.findViewById<View>(R.id.delete_safe_place_select_all)!!.setOnClickListener { v ->
            val connectivity = v.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connectivity.activeNetwork != null) {
                viewModel.setSelectAllBtnState()
            } else {
                val intent = Intent(v.context, NoNetworkDialog::class.java)
                ActivityStarter.startActivity(v.context, intent, intent)
            }
        }

        viewModel.load(arguments?.getString("device_id"))
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A copy is submitted so later changes of the flow's list do not alter what the differ compares.
                launch { viewModel.safePlacesFlow.collect { safePlaceAdapter.submitList(it.toList()) } }
                viewModel.uiStateFlow.collect { render(it) }
            }
        }
    }

    /** Cancel and up leave; delete removes the checked places when at least one is checked. */
    fun onMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home, R.id.delete_safe_place_cancel -> {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            true
        }
        R.id.delete_safe_place_delete -> {
            if (viewModel.uiStateFlow.value.deleteListSize != 0) {
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.deleteSelected() }
            }
            true
        }
        else -> false
    }

    /** Shows [state]: the delete item follows the selection, a running delete shows its progress item, a finished one leaves. */
    fun render(state: DeleteSafePlaceUiState) {
        if (state.deleteState == DeleteCompletedState) {
            // Once: the list refreshed by the delete brings more states that keep it completed,
            // and a second pop would close the alert screen under this one as well.
            if (!left) parentFragmentManager.popBackStack()
            left = true
            return
        }
        val view = view ?: return
        val deleting = state.deleteState == DeletingState
        val menu = toolbar.menu
        menu.findItem(R.id.delete_safe_place_cancel)?.isEnabled = !deleting
        menu.findItem(R.id.delete_safe_place_delete)?.apply {
            isEnabled = state.deleteListSize != 0
            isVisible = !deleting
        }
        menu.findItem(R.id.delete_safe_place_deleting)?.isVisible = deleting
        view.findViewById<TextView>(R.id.delete_safe_place_count)!!.text =
            if (state.isSelectedAtLeastOne) {
                resources.getQuantityString(R.plurals.lbamenu_selected_count, state.deleteListSize, state.deleteListSize)
            } else {
                getString(R.string.lbamenu_select_places)
            }
        view.findViewById<CheckBox>(R.id.delete_safe_place_select_all_check)!!.isChecked = state.isSelectAllChecked
    }
}
