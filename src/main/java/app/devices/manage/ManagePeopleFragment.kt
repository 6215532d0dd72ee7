/*
 * Builds the people-management screen: it inflates a recycler layout into the base fragment's
 * body, connects a drag-to-reorder adapter to ManagePeopleViewModel, and on done either saves and
 * closes or shows a no-network dialog. A drag ends in onSwapDataListener, which swaps two entries
 * in viewModel.peopleList and renumbers them. ManagePeopleCollectJob kind 2 feeds the list state
 * back into the adapter while the view is STARTED. binding2 exists only between onViewCreated and
 * onDestroyView.
 */
package app.devices.manage

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import app.log.Logger2
import util.ActivityStarter as StringFormatter
import androidx.lifecycle.viewModelScope
import app.ui.binding.RecyclerSettingsBinding
import java.util.Collections
import com.samsung.android.app.find.R
import kotlinx.coroutines.launch

class ManagePeopleFragment :
    BaseDevicesFragment() {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while the view
     * exists; the !! reads below depend on that.
     */
    var binding2: RecyclerSettingsBinding? = null

    val viewModel: ManagePeopleViewModel by viewModels()

    /**
     * Created after the adapter below; the reorder listener reads it only when a drag starts,
     * which is after it has been assigned.
     */
    lateinit var touchHelper: ItemTouchHelper

    lateinit var peopleAdapter: ManagePeopleAdapter

    override fun onDestroyView() {
        super.onDestroyView()

        Logger2.logDebug("ManagePeopleFragment", "onDestroyView", ">> HIT <<")
        binding2 = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A. toolbar
        setToolbarTitle(getString(R.string.sharing_settings_manage_people_toolbar_title))

        // B. adapter
        peopleAdapter = ManagePeopleAdapter().apply {
            // A touch on a row's reorder control hands that row's holder to the ItemTouchHelper,
            // which then drives the swap callbacks.
            onReorderClickListener = { holder -> touchHelper.startDrag(holder) }
            // A move swaps the two people in the list, then the orders are renumbered by position
            // and the screen is marked changed (SaveManagedPeopleJob kind 2).
            onSwapDataListener = { from, to ->
                val people = viewModel.peopleList.value.toMutableList()
                Collections.swap(people, from, to)
                viewModel.peopleList.value = people
                viewModel.viewModelScope.launch { SaveManagedPeopleJob(2, viewModel).run() }
            }
        }

        val inflater = LayoutInflater.from(requireContext())
        val viewGroup = (binding!!.body)
        // Inflated with attachToParent false and then added to the base body by hand, so binding2
        // keeps a direct reference to the root it added.
        binding2 = RecyclerSettingsBinding.inflate(
            inflater,
            viewGroup,
            false
        )

        binding!!.body.addView(binding2!!.getRoot())
        binding2!!.titleView.text = getString(R.string.find_my_people_text)
        val recyclerView = binding2!!.recyclerView
        recyclerView.adapter = peopleAdapter
        touchHelper = ItemTouchHelper(DragItemCallback(peopleAdapter))
        touchHelper.attachToRecyclerView(recyclerView)

        val scrollView = binding2!!.scrollView
        setScrollView(scrollView, true)

        waitForButtonLayout(binding2!!.divider)

        // Runs in the view lifecycle scope, so collection stops with the view; kind 2 restarts
        // both state collectors each time the view reaches STARTED again.
        viewLifecycleOwner.lifecycleScope.launch {
            ManagePeopleCollectJob(2, this@ManagePeopleFragment).run()
        }
    }

    override fun onDoneClicked() {
        // activeNetwork is null when there is no default network; in that case nothing is saved
        // and the dialog activity is started instead.
        val activeNetwork = (requireContext().getSystemService("connectivity") as ConnectivityManager).activeNetwork
        if (activeNetwork != null) { // 'null' == not connected
            viewLifecycleOwner.lifecycleScope.launch {
                // Kind 3 takes the else branch: it stores the current order on the IO dispatcher
                // and finishes the activity only after that store returns.
                ManagePeopleCollectJob(3, this@ManagePeopleFragment).run()
            }
            return
        }
        val context2 = requireContext()
        val intent2 = Intent().setClassName(context2, "com.samsung.android.app.find.ui.dialog.NoNetworkDialog")
        StringFormatter.startActivity(context2, intent2, intent2)
    }
}
