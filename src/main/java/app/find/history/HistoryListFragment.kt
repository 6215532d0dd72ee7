/*
 * Shows one tab of device history as a list. The tab name from the fragment arguments picks which
 * flow the activity-scoped view model supplies, and each list it emits replaces the adapter's
 * contents and switches between the list and an empty-state text. The binding lives only between
 * onCreateView and onDestroyView, and collection runs only while the view is at least STARTED. The
 * adapter is built in onViewCreated before collection starts, because updateList uses it.
 */
package app.find.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger2
import app.device.ui.HistoryUiData
import com.samsung.android.app.find.databinding.FragmentHistoryListBinding as RecyclerListBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HistoryListFragment : Fragment() {

    /**
     * Scoped to the activity, so every tab of this fragment shares one view model instance.
     */
    private val viewModel: DeviceHistoryViewModel by activityViewModels()

    /**
     * requireArguments throws if the fragment was created without arguments; a missing key yields
     * an empty string.
     */
    private val tabName by lazy {
        requireArguments().getString("extra_tab_name", "")
    }
    /**
     * Cleared in onDestroyView so the fragment holds no views after they are gone; the !! uses
     * assume a live view.
     */
    private var binding: RecyclerListBinding? = null
    private lateinit var adapter: NotificationAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger2.e("HistoryListFragment", "onCreate", "tabName - $tabName")
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerListBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = NotificationAdapter(NotificationAdapter.DIFF_CALLBACK)
        adapter.setHasStableIds(true)
        binding!!.historyList.adapter = adapter
        // seslSetGoToTopEnabled(true) is OneUI's RecyclerView; the stock RecyclerView has no go-to-top button.
        // Inserted items go to the top, so scrolling to position 0 shows them. The safe call
        // covers a callback arriving after onDestroyView.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Keep the newest entries in view
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding?.historyList?.scrollToPosition(0)
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again from the
            // flow when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The host (HistoryFragment) names its tabs "location_check_history" and
                // "other_history"; any other name shows the other history.
                viewModel.historyOf(tabName).collectLatest {
                    updateList(it)
                }

            }
        }
    }
    private fun updateList(items:List<HistoryUiData>) {
        Logger2.e("HistoryListFragment", "updateList", items.toString())
        // With zero items the empty text is shown and the list hidden; with one or more, the
        // reverse.
        binding!!.emptyText.visibility = if (!items.isEmpty()) View.GONE else View.VISIBLE
        binding!!.historyList.visibility = if (!items.isEmpty()) View.VISIBLE else View.GONE
        // Still called for an empty list, so earlier rows are cleared.
        adapter.submitList(items)
    }


}
