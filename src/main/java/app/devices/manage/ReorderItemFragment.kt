/*
 * A screen where the user drags rows to reorder them. It inflates a list panel into the base
 * fragment's body and sets up a ReorderItemAdapter with an ItemTouchHelper, so that a row can
 * start a drag. It then renders the view model's items and copies the view model's saving flag
 * into hasDataToSave. When the user taps done with a network active, it saves the order, posts a
 * refresh event to the activity-scoped list view model and finishes the activity; with no network,
 * it opens NoNetworkDialog instead.
 */
package app.devices.manage

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import app.find.items.ItemListViewModel
import app.ui.binding.ListBinding as RecyclerPanelBinding
import app.util.LoadingState as Event
import app.log.Logger2 as Logger
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ReorderItemFragment : BaseDetailFragment() {

    private var listBinding: RecyclerPanelBinding? = null

    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Assigned only in initListAdapter, so it must not be read before onViewCreated has run.
     */
    private lateinit var adapter: ReorderItemAdapter

    private val viewModel: ReorderItemViewModel by viewModels()
    /**
     * Scoped to the activity rather than this fragment, so the refresh event posted on done
     * reaches other screens that share that view model.
     */
    private val sharedViewModel: ItemListViewModel by activityViewModels()

    /**
     * Dropping the binding and the touch helper lets the view tree be freed while the fragment
     * itself stays alive, for example on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The helper is detached before its reference is dropped, so the RecyclerView no longer
        // holds its touch listeners.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = null
        listBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(getString(R.string.reorder))


        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.saving.collectLatest {
                    hasDataToSave = it
                }
            }
        }


        val inflater = LayoutInflater.from(requireContext())

        // The panel is inflated without attaching it and then added to the body by hand, in the
        // next line.
        listBinding = RecyclerPanelBinding.inflate(inflater, binding!!.body, false).apply {
            binding!!.body.addView(this.root)
            emptyView.visibility = View.GONE
            setScrollView(scroll, true)
            waitForButtonLayout(divider)
        }

        listBinding?.let { nonNullBinding ->
            initListAdapter(nonNullBinding)
        }

    }

    private fun initListAdapter(binding: RecyclerPanelBinding) {
        Logger.d(TAG, "initListAdapter", ">> HIT <<")
        // The lambda reads the field at the time of each drag, so a drag request does nothing
        // while the helper is null: before the next lines run, or after onDestroyView.
        adapter = ReorderItemAdapter(viewModel) { viewHolder ->
            itemTouchHelper?.startDrag(viewHolder)
        }

        binding.list.adapter = adapter
        val callback = DragItemCallback(adapter)
        itemTouchHelper = ItemTouchHelper(callback).apply { attachToRecyclerView(binding.list) }

        // Each restart at STARTED collects the items StateFlow again, which resubmits its latest
        // list at once.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.items.collectLatest { items ->
                    adapter.submitData(items)
                }
            }
        }
    }

    override fun onDoneClicked() {
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // This is null when there is no default network; only its presence is checked.
        val networkInfo = cm.activeNetwork

        if (networkInfo != null) {
            // saveData starts a coroutine and returns without waiting for the write.
            viewModel.saveData()

            // Post an event to the shared item list view model
            sharedViewModel.refreshEvent.value = Event(Unit)

            // This closes the whole host activity, not only this fragment.
            this.requireActivity().finish()
        } else {
            val context = requireContext()
            val intent = Intent(context, NoNetworkDialog::class.java)
            context.startActivity(intent)
        }
    }

    companion object {
        private const val TAG = "ReorderItemFragment"
    }
}
