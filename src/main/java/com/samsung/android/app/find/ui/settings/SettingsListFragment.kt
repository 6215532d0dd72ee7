/*
 * Builds the settings list inside its base fragment's frame. The list layout is inflated with data
 * binding into frame.body and bound to the activity's SettingsViewModel. Each row gets its title
 * and a SettingsClickListener carrying a case number. Turning the location-information switch off
 * is routed through a dialog. Eight SettingsFlowCoroutine cases run in the view's lifecycle scope,
 * and listBinding lives only as long as the view.
 */
package com.samsung.android.app.find.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.find.settings.HiltSettingsListFragment
import app.find.settings.LocationConsentDialog
import app.find.settings.SettingsClickListener
import app.find.settings.SettingsFlowCoroutine
import app.find.settings.SettingsViewModel
import app.log.Logger2
import app.ui.binding.SettingsListBinding
import com.samsung.android.app.find.R
import kotlinx.coroutines.launch

/**
 * The settings list (start destination of SettingsListActivity's graph): its rows open the settings
 * screens through [SettingsClickListener], its texts and the location-information switch follow
 * [SettingsViewModel] (SettingsFlowCoroutine's collectors).
 */
class SettingsListFragment : HiltSettingsListFragment() {
    val viewModel: SettingsViewModel by activityViewModels()

    /** The list's binding (EditModeFragment.binding is the frame it is added to). */
    @JvmField
    var listBinding: SettingsListBinding? = null

    /** Starts the contact-us app (click 4). */
    val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Registered as a field initializer because registerForActivityResult must be called
            // before the fragment reaches CREATED. The result is only logged.
            Logger2.logInfo("SettingsListFragment", "contactUs", "result : " + it.resultCode)
        }

    override fun isEditMode() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base class's frame must exist by this point; if binding were null, this line would
        // throw.
        val frame = binding!!
        // With attachToParent false and the addView below, the list is added exactly once and its
        // binding's root is the inflated layout.
        val list = DataBindingUtil.inflate<SettingsListBinding>(LayoutInflater.from(requireContext()), R.layout.fragment_settings_list, frame.body, false)
        listBinding = list
        frame.body.addView(list.root)
        // Ties the layout's observed values to the view's lifecycle, which is shorter than the
        // fragment's while the fragment sits on the back stack.
        list.lifecycleOwner = viewLifecycleOwner
        list.setViewModel(viewModel)
        setScrollView(list._scrollView, false)
        setToolbarTitle(getString(R.string.settings))

        list.topSubText.primaryText.setText(R.string.settings_about_title)
        list.topSubText.secondaryText.setText(R.string.settings_update_available)
        // The eleven rows pass distinct numbers, 0 through 10, and that number is all that tells
        // SettingsClickListener which row was clicked.
        list.topSubText.setClickHandler(SettingsClickListener(this, 3))
        list.secondText.mTextView.setText(R.string.settings_find_website_title)
        list.secondText.setOnClickListener(SettingsClickListener(this, 6))
        list.thirdTopSubText.primaryText.setText(R.string.settings_notifications_title)
        list.thirdTopSubText.setClickHandler(SettingsClickListener(this, 5))
        list.thirdMiddleSubText.primaryText.setText(R.string.settings_allow_device_found_title)
        list.thirdMiddleSubText.setClickHandler(SettingsClickListener(this, 8))
        list.thirdBottomSubText.primaryText.setText(R.string.settings_permissions_title)
        list.thirdBottomSubText.setClickHandler(SettingsClickListener(this, 1))
        list.fourthSubText.primaryText.setText(R.string.settings_navigation_app_title)
        list.fourthSubText.setClickHandler(SettingsClickListener(this, 10))
        // Enabled only while the view model's isPending says so (SettingsStateCollector kind 2).
        list.fifthSubText.primaryText.setText(R.string.settings_encrypt_offline_location_title)
        list.fifthSubText.setClickHandler(SettingsClickListener(this, 9))
        list.sixthText.mTextView.setText(R.string.settings_account_title)
        list.sixthText.setOnClickListener(SettingsClickListener(this, 2))
        list.seventhTopText.mTextView.setText(R.string.current_device)
        list.seventhTopText.setOnClickListener(SettingsClickListener(this, 7))
        list.seventhBottomText.mTextView.setText(R.string.settings_contact_us_title)
        list.seventhBottomText.setOnClickListener(SettingsClickListener(this, 4))
        list.eighthTopText.mTextView.setText(R.string.settings_privacy_notice_title)
        list.eighthTopText.setOnClickListener(SettingsClickListener(this, 0))
        // Only the eighth group's top row is shown; its bottom row is hidden.
        list.eighthBottomText.root.visibility = View.GONE

        // Only turning the location-information switch off is intercepted: it stays on until the
        // withdraw dialog confirms (SwitchCheckedListener's settings case).
        val locationSwitch = list.mAnalyticsSwitchList
        locationSwitch.switchButton.setOnCheckedChangeListener { _, checked ->
            if (viewModel.isDialogShown.value != checked && !checked) {
                // If this re-enters the listener, checked is now true, so the !checked test skips
                // it.
                locationSwitch.setSwitchChecked(true)
                val fragmentManager = requireActivity().supportFragmentManager
                // The tag lookup stops a second withdraw dialog from stacking when the switch is
                // toggled again while one is showing.
                if (fragmentManager.findFragmentByTag("WithdrawAllowLocationDialog") == null) {
                    LocationConsentDialog().show(fragmentManager, "WithdrawAllowLocationDialog")
                }
            }
        }

        // Each listed index runs SettingsFlowCoroutine in a coroutine of the view's lifecycle
        // scope, which is cancelled when the view is destroyed. Indexes 7 and 8 are not started.
        for (caseIndex in intArrayOf(0, 1, 2, 3, 4, 5, 6, 9)) {
            viewLifecycleOwner.lifecycleScope.launch { SettingsFlowCoroutine(caseIndex) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment, which outlives its view on the back stack, from
        // holding on to the destroyed view tree.
        listBinding = null
    }
}
