/*
 * Lists the stored notices and opens one in the detail screen. The view model is refreshed on IO
 * whenever the fragment starts or resumes. Its uiState flow is collected for the view's lifetime
 * and feeds the adapter, and taps come back through the adapter's clickHandler to openNotice. This
 * screen's toolbar becomes the activity's support action bar, and window insets are applied by
 * hand and consumed.
 */
package com.samsung.android.app.find.ui.notices

import android.os.Bundle
import android.view.View
import android.content.Intent
import android.net.ConnectivityManager
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.AsyncDifferConfig
import app.delegate.viewBinding
import app.navigation.NoticeDirections
import app.notices.Success
import app.ui.binding.MainActivityBinding as FragmentNoticeBinding
import com.samsung.android.app.find.core.model.notice.Notice
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.notices.NoticesViewModel
import app.notices2.NoticeBaseFragment as BaseFragment
import app.notices2.NoticeListAdapter as NoticeAdapter
import com.samsung.android.app.find.R

class NoticeFragment : BaseFragment(1) {

    private var viewBinding: FragmentNoticeBinding by viewBinding(this)
    private val viewModel: NoticesViewModel by viewModels()
    private lateinit var adapter: NoticeAdapter

    override fun onStart() {
        super.onStart()
        val value = viewModel
        // The refresh runs in the view model's scope, so it is not cancelled when the fragment
        // stops. On a first showing, onStart and onResume both run, so two refreshes are launched.
        value.viewModelScope.launch(Dispatchers.IO) { value.refresh() }
    }

    override fun onResume() {
        super.onResume()
        val value = viewModel
        value.viewModelScope.launch(Dispatchers.IO) { value.refresh() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DataBindingUtil.bind<FragmentNoticeBinding>(view, R.layout.fragment_notice)!!
        viewBinding = binding
        val activity = requireActivity() as AppCompatActivity
        // The toolbar must become the support action bar first. Until then supportActionBar is
        // null and the two calls after it do nothing.
        activity.setSupportActionBar(viewBinding.bottomBar.mToolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.title = activity.getString(R.string.notices_title)
        viewBinding.toolbar.collapsingToolbar.setTitle(activity.getString(R.string.notices_title))
        // Up here finishes the whole activity rather than popping a navigation entry.
        viewBinding.bottomBar.mToolbar.setNavigationOnClickListener { requireActivity().finish() }
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { root, insets -> applyInsets(root, insets) }
        viewBinding.scrollView.isVerticalFadingEdgeEnabled = true
        val appBar = viewBinding.appBar
        val scroll = viewBinding.scrollView
        appBar.liftOnScrollTargetViewId = scroll.id
        // The diff callback lets submitList work out item changes on a background thread and
        // update only the rows that differ.
        val noticeAdapter = NoticeAdapter(AsyncDifferConfig.Builder(NoticeAdapter.diffCallback).build())
        noticeAdapter.clickHandler = { notice: Notice -> openNotice(notice) }
        adapter = noticeAdapter
        val recyclerView = viewBinding.list
        recyclerView.adapter = adapter
        // Collection is tied to the view's lifecycle scope, so it stops when the view is destroyed
        // and starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.uiState.collect { showNotices(it) } }
    }

    /** The stored notices, once read, fill the list; the new ones shown are then no longer new (the main screen's red dot goes). */
    private fun showNotices(state: app.notices.NoticesUiState) {
        // States other than Success leave the list as it is.
        if (state is Success) {
            adapter.submitList(state.notices)
            if (state.notices.any { it.newNotice }) viewModel.clearNewNoticeStatus()
        }
    }

    /** A tapped notice is marked read and its page opens; with no network the no-network screen opens instead. */
    private fun openNotice(notice: Notice) {
        // The string is the connectivity service name. A null activeNetwork means there is no
        // default network, which selects the no-network branch.
        val connectivityManager = requireContext().getSystemService("connectivity") as ConnectivityManager
        if (connectivityManager.activeNetwork != null) {
            // Marking the notice read is launched on IO and not awaited, so navigation goes ahead
            // at once.
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.markAsRead(notice) }
            findNavController().navigate(NoticeDirections(notice))
        } else {
            startActivity(Intent(requireContext(), NoNetworkDialog::class.java))
        }
    }

    /** The side insets become margins, the top one pads the toolbar and the bottom one the list's container. */
    private fun applyInsets(root: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // The union of bar and cutout insets is used, so a 90px cutout on the left of a landscape
        // screen gives a left margin of 90.
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        (root.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(insets.left, 0, insets.right, 0)
        viewBinding.bottomBar.mToolbar.setPadding(0, insets.top, 0, 0)
        val container = viewBinding.header
        container.setPadding(container.paddingLeft, container.paddingTop, container.paddingRight, insets.bottom)
        // Returning CONSUMED stops the insets from reaching child views, so only the margins and
        // paddings set here apply.
        return WindowInsetsCompat.CONSUMED
    }
}
