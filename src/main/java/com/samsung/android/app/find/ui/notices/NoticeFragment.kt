package com.samsung.android.app.find.ui.notices

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import bindings.viewBindings
import callbacks.FragmentInsetsListener
import app.devicedetail.ViewClickListener
import clicks.ItemClickHandler
import databinding.FragmentNoticeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import noticemodel.NoticesIoBlock
import app.notices.NoticesViewModel
import notices.BaseFragment
import notices.CollectBlock
import notices.NoticeAdapter

class NoticeFragment : BaseFragment(1) {

    private var viewBinding: FragmentNoticeBinding by viewBindings()
    private val viewModel: NoticesViewModel by viewModels()
    private lateinit var adapter: NoticeAdapter

    override fun onStart() {
        super.onStart()
        val value = viewModel
        // The notices load runs on the IO dispatcher in the view model's scope, so it is not
        // cancelled when this fragment's view goes away.
        value.viewModelScope.launch(Dispatchers.IO, block = NoticesIoBlock(value, null, 0))
    }

    override fun onResume() {
        super.onResume()
        val value = viewModel
        // A second load with a different mode value runs on every resume, so returning to this
        // screen requests the notices again as well.
        value.viewModelScope.launch(Dispatchers.IO, block = NoticesIoBlock(value, null, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentNoticeBinding.bind(view)
        viewBinding = binding
        initBaseView()
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(viewBinding.toolbarLayout.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The same string resource is used for the action bar and the collapsing toolbar so both
        // titles always match.
        activity.supportActionBar?.title = activity.getString(2131886774)
        viewBinding.collapsingAppBar.collapsingToolbar.setTitle(activity.getString(2131886774))
        viewBinding.toolbarLayout.toolbar.setNavigationOnClickListener(ViewClickListener(this, 13))
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root, FragmentInsetsListener(this, 24))
        viewBinding.scroll.seslSetFadingEdgeEnabled(true)
        val appBar = viewBinding.toolbarLayout.appBar
        val scroll = viewBinding.scroll
        // The app bar follows the nested scroll view so the collapsing title reacts to scrolling
        // of the list.
        appBar.setNestedScrollView(scroll)
        val noticeAdapter = NoticeAdapter(NoticeAdapter.DIFF_CALLBACK)
        noticeAdapter.onItemClickListener = ItemClickHandler(this, 24)
        adapter = noticeAdapter
        val recyclerView = viewBinding.noticeList
        recyclerView.adapter = adapter
        // Collection is tied to the view lifecycle so it stops when the view is destroyed while
        // the fragment stays alive.
        viewLifecycleOwner.lifecycleScope.launch(block = CollectBlock(this, null, 1))
    }
}
