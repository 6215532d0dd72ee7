package com.samsung.android.app.find.ui.settings.childlocationsharing

import android.os.Bundle
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.appcompat.widget.SeslSwitchBar
import androidx.navigation.fragment.findNavController
import app.obtazo.child.ChildFragmentStateCollector
import app.obtazo.child.ChildStopSharingDialog
import com.google.android.material.snackbar.Snackbar
import com.samsung.android.app.find.core.model.type.ObtaZoType
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.settings.SettingsListActivity
import kotlinx.coroutines.Dispatchers
import util.ActivityStarter
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.find.sharing.autoCleared
import app.ui.binding.SwitchPageBinding as FragmentFamilyShareChildBinding
import app.obtazo.child.HiltChildFragmentBase as BaseObtaZoChildFragment
import app.obtazo.child.FamilyRoleViewModel as ObtaZoChildViewModel
import com.samsung.android.app.find.R
import kotlinx.coroutines.launch
import launcher.FragmentStateCollector
import app.log.Logger2 as FindLog
import progress.ProgressDialogHelper

class ObtaZoChildFragment : BaseObtaZoChildFragment() {
    /**
     * autoCleared drops the binding when the view is destroyed, so reading it outside the view
     * lifecycle fails.
     */
    var binding21: FragmentFamilyShareChildBinding by autoCleared()
    var deviceHelper: ProgressDialogHelper? = null
    /**
     * The view model is scoped to the activity, so sharing state survives this fragment and is
     * seen by other fragments of that activity.
     */
    val viewModel: ObtaZoChildViewModel by activityViewModels()

    public override fun onDestroyView() {
        super.onDestroyView()
        deviceHelper?.setShowing(false)
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        FindLog.d("ObtaZoChildFragment", "onCreate", ">> HIT <<")
    }

    public override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // When embedded, the screen sets its own title through the host instead of relying on the
        // default.
        if (isDepthInFragment()) {
            val string: String = getString(R.string.notification_people_share_title)
            setToolbarTitle(string)
        }
        deviceHelper = ProgressDialogHelper(requireContext())
        // This collector starts before the binding is assigned; it must not read the binding until
        // onViewCreated returns.
        viewLifecycleOwner.lifecycleScope.launch(block = FragmentStateCollector(this, null, 13))
        binding21 = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.fragment_family_share_child, binding!!.body, false)
        binding!!.body.addView(binding21.root)
        // A standalone screen owns its scroll view and gets the shared scroll behaviour; an
        // embedded one leaves that to its host.
        if (!isDepthInFragment()) {
            val nestedScrollView: NestedScrollView = binding21.scrollView
            setScrollView(nestedScrollView, false)
        }
        binding21.lifecycleOwner = viewLifecycleOwner
        // The switch starts from the shared view model's current value before its listener is
        // attached, so the initial setChecked triggers no listener.
        binding21.switchBar.setChecked(viewModel.sharingEnabledFlow.value as Boolean)
        val switchBar = binding21.switchBar
        switchBar.addOnSwitchChangeListener { _, _ -> onShareSwitchChanged(switchBar) }
        requireActivity().supportFragmentManager.setFragmentResultListener("dialogResult", viewLifecycleOwner) { _, result -> onConsentResult(result) }
    }

    // The switch (ShareSwitchChangeListener's kind 0; that class stays out): it shows the view
    // model's state again, and a change asks to stop sharing: with a network the stop-sharing dialog
    // opens (once), without one the no-network screen. The stand-in SeslSwitchBar reports its own
    // setChecked too, so a report of the state the view model holds does nothing.
    fun onShareSwitchChanged(switchBar: SeslSwitchBar) {
        if (switchBar.isChecked == viewModel.sharingEnabledFlow.value) return
        switchBar.setChecked(viewModel.sharingEnabledFlow.value)
        val connectivity = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivity.activeNetwork != null) {
            val manager = requireActivity().supportFragmentManager
            if (manager.findFragmentByTag("ChildStopSharingDialog") == null) {
                ChildStopSharingDialog().show(manager, "ChildStopSharingDialog")
            }
        } else {
            val intent = Intent(requireContext(), NoNetworkDialog::class.java)
            ActivityStarter.startActivity(requireContext(), intent, intent)
        }
    }

    // The consent dialog's result (a child stops sharing only with the guardian's consent): a
    // consent the parent confirmed here stops sharing, as ShareLocationFragment's consent result does.
    fun onConsentResult(result: Bundle) {
        if (result.getString("consentResultKey") == "DIRECT_CONSENT" && result.getBoolean("consentParentConfirmResult", false)) {
            deviceHelper?.setShowing(true)
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { ChildFragmentStateCollector(this@ObtaZoChildFragment).collect() }
        }
    }

    // The stop's result (allowdevice ActionHandler kind 4): a failure says why; the loading dialog
    // goes either way.
    fun onStopResult(result: ObtaZoType.Result) {
        requireActivity().runOnUiThread {
            if (!result.isSuccess) {
                Snackbar.make(requireActivity().findViewById<android.view.View>(android.R.id.content)!!, getString(R.string.removal_of_disconnected_location_sharing_is_not_possible_because_the_disconnection_between_family_has_not_elapsed_24_hours), Snackbar.LENGTH_SHORT).show()
            }
            deviceHelper?.setShowing(false)
        }
    }

    // FragmentStateCollector kind 13: once sharing is off the screen closes: back in the settings
    // graph, off the back stack of its host, or the host activity when it holds nothing else.
    fun leaveWhenSharingStops(sharing: Boolean) {
        if (sharing) return
        val activity = requireActivity()
        if (activity is SettingsListActivity) {
            findNavController().navigateUp()
        } else if (activity.supportFragmentManager.backStackEntryCount > 0) {
            activity.supportFragmentManager.popBackStack()
        } else {
            activity.finish()
        }
    }
}
