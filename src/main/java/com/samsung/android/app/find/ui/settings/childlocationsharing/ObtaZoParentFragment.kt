/*
 * Parent side of child location sharing. It lists children, each with a sharing switch, and sends
 * each switch tap through the adapter's listener to onChildShareToggle. A tap either opens a
 * confirmation dialog or syncs the share state on the IO dispatcher behind a progress dialog. A
 * collector launched in the view's lifecycle scope feeds the list. binding18 is auto-cleared, and
 * the progress dialog is dismissed in onDestroyView so it does not outlive the view.
 */
package com.samsung.android.app.find.ui.settings.childlocationsharing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import app.find.sharing.autoCleared
import app.ui.binding.RecyclerListBinding as FragmentFamilyShareParentBinding
import app.obtazo.ui.ObtaZoDialog as FamilyShareDialogFragment
import app.device.ui.ObtaZoUiData as FamilyMemberItem
import app.obtazo.child.HiltParentFragmentBase as BaseObtaZoParentFragment
import app.obtazo.child.SharingSwitchAdapter as ObtaZoParentAdapter
import app.obtazo.child.ParentFragmentSuspendLambda as ObtaZoParentCollector
import app.obtazo.child.ChildLocationSharingViewModel as ObtaZoParentViewModel
import app.obtazo.child.SyncShareStateSuspendLambda
import com.samsung.android.app.find.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Logger2 as FindLog
import progress.ProgressDialogHelper
import app.permission.FragmentNavigator as DialogHelper

class ObtaZoParentFragment : BaseObtaZoParentFragment() {
    /**
     * Created in onViewCreated. It is shown only while a direct sync runs.
     */
    var deviceHelper: ProgressDialogHelper? = null
    lateinit var obtaZoParentAdapter: ObtaZoParentAdapter
    var binding18: FragmentFamilyShareParentBinding by autoCleared()
    val viewModel: ObtaZoParentViewModel by viewModels()

    public override fun onDestroyView() {
        super.onDestroyView()
        deviceHelper?.setShowing(false)
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        FindLog.logDebug("ObtaZoParentFragment", "onCreate", ">> HIT <<")
    }

    public override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        FindLog.logDebug("ObtaZoParentFragment", "onViewCreated", ">> HIT <<")
        if (isDepthInFragment()) {
            val string: String = getString(R.string.notification_people_share_title)
            setToolbarTitle(string)
        }
        binding18 = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.fragment_family_share_parent, binding!!.body, false)
        binding!!.body.addView(binding18.root)
        if (!isDepthInFragment()) {
            val nestedScrollView: NestedScrollView = binding18.scrollView
            setScrollView(nestedScrollView, false)
        }
        val parentAdapter = ObtaZoParentAdapter(ObtaZoParentAdapter.DIFF_CALLBACK)
        // Stable ids let the list keep row identity across submitted lists, and with itemAnimator
        // set to null rows change without animation.
        parentAdapter.setHasStableIds(true)
        this.obtaZoParentAdapter = parentAdapter
        // The adapter hands over untyped values; they are cast to the row data and its switch, and
        // any other types throw.
        parentAdapter.listener = { item: Any?, button: Any? -> onChildShareToggle(item as FamilyMemberItem, button as SwitchCompat) }
        val recyclerView = binding18.list
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = obtaZoParentAdapter
        recyclerView.itemAnimator = null
        deviceHelper = ProgressDialogHelper(requireContext())
        // Launched in the view's scope, so collection is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ObtaZoParentCollector(this@ObtaZoParentFragment).invokeSuspend() }
    }

    // A row's switch (reset to the stored state): off asks to turn sharing on, a request the child
    // has not answered yet is withdrawn at once, and sharing both keep on asks before turning off.
    fun onChildShareToggle(item: FamilyMemberItem, button: SwitchCompat) {
        FindLog.logDebug("ObtaZoParentFragment", "setOnChildShareToggleListener", "checked : " + button.isChecked)
        // An unchecked switch opens an "accept" dialog. A checked one with obtaZoDescription true
        // syncs at once, and any other checked switch opens a "turn_off" dialog.
        if (!button.isChecked) {
            showObtaZoDialog(item, "accept")
        } else if (item.obtaZoDescription) {
            deviceHelper?.setShowing(true)
            // The progress dialog is shown on the main thread first; the sync itself runs on the
            // IO dispatcher.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { SyncShareStateSuspendLambda(this@ObtaZoParentFragment, item).invokeSuspend() }
        } else {
            showObtaZoDialog(item, "turn_off")
        }
    }

    fun showObtaZoDialog(item: FamilyMemberItem, type: String) {
        // putExtra writes into the activity's own intent and returns it, so these four keys stay
        // on that intent and each call overwrites them.
        DialogHelper.showHandleDialog(requireActivity().supportFragmentManager, FamilyShareDialogFragment(), requireActivity().intent.putExtra("extra_guardian", viewModel.getAccountIdUseCase.getAccountId())
            .putExtra("extra_child", item.peopleModel.userId)
            .putExtra("extra_call_from_name", item.peopleModel.displayName)
            .putExtra("extra_dialog_type", type)
        )
    }
}
