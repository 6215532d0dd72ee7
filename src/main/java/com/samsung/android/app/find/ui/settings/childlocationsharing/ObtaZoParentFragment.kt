package com.samsung.android.app.find.ui.settings.childlocationsharing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.find.sharing.autoCleared
import callbacks.FragmentItemCallback
import databinding.FragmentFamilyShareParentBinding
import dialog.FamilyShareDialogFragment
import family.FamilyMemberItem
import obtazo.BaseObtaZoParentFragment
import obtazo.ObtaZoParentAdapter
import obtazo.ObtaZoParentCollector
import obtazo.ObtaZoParentViewModel
import kotlinx.coroutines.launch
import log.FindLog
import progress.ProgressDialogHelper
import uiutil.DialogHelper

class ObtaZoParentFragment : BaseObtaZoParentFragment() {
    var deviceHelper: ProgressDialogHelper? = null
    lateinit var obtaZoParentAdapter: ObtaZoParentAdapter
    /**
     * autoCleared drops the binding when the view is destroyed; reading it afterwards fails.
     */
    var binding: FragmentFamilyShareParentBinding by autoCleared()
    val viewModel: ObtaZoParentViewModel by viewModels()

    public override fun onDestroyView() {
        super.onDestroyView()
        // Hides the progress dialog so it does not stay on screen after the view is gone.
        deviceHelper?.setShowing(false)
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        FindLog.d("ObtaZoParentFragment", "onCreate", ">> HIT <<")
    }

    public override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        FindLog.d("ObtaZoParentFragment", "onViewCreated", ">> HIT <<")
        if (isEmbedded()) {
            val string: String = getString(2131886224)
            updateTitle(string)
        }
        binding = FragmentFamilyShareParentBinding.inflate(LayoutInflater.from(requireContext()), baseBinding!!.contentContainer, false)
        baseBinding!!.contentContainer.addView(binding.root)
        // Only a standalone screen applies the shared scroll behaviour; an embedded one lets its
        // host scroll.
        if (!isEmbedded()) {
            val nestedScrollView: NestedScrollView = binding.obtaZoParentScroll
            applyScrollBehavior(nestedScrollView, false)
        }
        val parentAdapter = ObtaZoParentAdapter(ObtaZoParentAdapter.DIFF_CALLBACK)
        // The adapter is set up before it is attached; the click callback is assigned afterwards
        // but before any rows are bound.
        parentAdapter.setup()
        this.obtaZoParentAdapter = parentAdapter
        parentAdapter.onItemClick = FragmentItemCallback(this, 4)
        val recyclerView = binding.familyMemberList
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = obtaZoParentAdapter
        // Item animations are turned off, so list updates are applied without change animations.
        recyclerView.itemAnimator = null
        deviceHelper = ProgressDialogHelper(requireContext())
        // The collector starts after the adapter and dialog helper exist, so it can use both.
        viewLifecycleOwner.lifecycleScope.launch(block = ObtaZoParentCollector(this, null, 1))
    }

    fun showObtaZoDialog(item: FamilyMemberItem, type: String) {
        // The extras are written onto the activity's own intent, which is then passed to the
        // dialog. The guardian is the current user, and the child id, name and dialog type come
        // from the chosen item.
        DialogHelper.showDialog(requireActivity().supportFragmentManager, FamilyShareDialogFragment(), requireActivity().intent.putExtra("extra_guardian", viewModel.accountProvider.currentUserId())
            .putExtra("extra_child", item.member.userId)
            .putExtra("extra_call_from_name", item.member.displayName)
            .putExtra("extra_dialog_type", type)
        )
    }
}
