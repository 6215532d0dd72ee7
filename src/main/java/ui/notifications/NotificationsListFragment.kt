/*
 * Shows the pending location-sharing requests in a list and wires each row's accept and reject
 * buttons to RequestActionListener instances, which reach back into this fragment for its view
 * model and view lifecycle. While the view is at least started, it pushes every new list from the
 * view model into the adapter and watches share results, setting acceptResult once an accept
 * succeeds. That flag is kept across recreation through the saved instance state. When the view
 * model was opened for a single user (moreSocialId set), the root view also pads itself by the
 * system-bar insets.
 */
package ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import app.log.Logger2
import app.ui.binding.MainScreenBaseBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 알림(요청) 리스트 Fragment
 */
@AndroidEntryPoint
class NotificationsListFragment : HiltFragment() {
    private lateinit var adapter: NotificationAdapter
    /**
     * Left non-private because RequestActionListener reads it through the fragment to launch its
     * share work.
     */
    val viewModel: NotificationsViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` reads below are valid only
     * while a view exists.
     */
    private var binding: MainScreenBaseBinding? = null
    /**
     * Only ever set to true in this class, and only on a "share_accept_success" result.
     */
    var acceptResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger2.logInfo("NotificationsListFragment", "onCreate", ">> HIT <<")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = MainScreenBaseBinding.inflate(inflater)
        val view = binding!!.root
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This key must match the one read back in onViewCreated.
        outState.putBoolean("saved_accept_result", acceptResult)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val moreSocialId = viewModel.moreSocialId
        if (moreSocialId != null) {
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                // The insets are returned unconsumed, so child views still receive them.
                insets
            }
        }
        // With no saved state the current value is kept; if the bundle lacks the key, getBoolean
        // yields false.
        acceptResult = savedInstanceState?.getBoolean("saved_accept_result") ?: acceptResult
        AnalyticsLogger.sendScreenView(AnalyticsScreen.LOCATION_SHARING_REQUESTS)
        // Action id 0 is accept; RequestActionListener treats every other id, here 1, as reject.
        adapter = NotificationAdapter(NotificationAdapter.DIFF_CALLBACK).apply {
            acceptListener = RequestActionListener(
                this@NotificationsListFragment,
                0
            )
            rejectListener = RequestActionListener(
                this@NotificationsListFragment,
                1
            )
        }
        binding!!.list.layoutManager = LinearLayoutManager(requireActivity())
        binding!!.list.adapter = adapter
        binding!!.toolbar.setNavigationOnClickListener(
            // (ViewClickListener kind 14, an absent R8 click group: the toolbar's up button goes back)
            { requireActivity().onBackPressedDispatcher.onBackPressed() }
        )
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled when the view stops and relaunched when it starts
            // again. Because both sources are StateFlows, the latest list is resubmitted on each
            // restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.notificationList.collectLatest { adapter.submitList(it) }
                }
                launch {
                    // Only an accept success is acted on here; failures and reject results leave
                    // the flag unchanged.
                    viewModel.obtaZo.collectLatest { result ->
                        if (result.result == "share_accept_success") {
                            acceptResult = true
                        }
                    }
                }
            }
        }
        // These listeners are tied to viewLifecycleOwner, so they are removed with the view.
        // Dialogs must set their results on the activity's fragment manager under these keys; the
        // second argument to ShareResultListener tells the two keys apart.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "share_dialog_dismiss",
            viewLifecycleOwner,
            ShareResultListener(this, 0)
        )
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "family_share_dialog_dismiss",
            viewLifecycleOwner,
            ShareResultListener(this, 1)
        )
    }
}
