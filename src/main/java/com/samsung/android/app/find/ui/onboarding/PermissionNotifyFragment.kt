/*
 * Shows the permission notice screen and sends the user on to the location permission step.
 * onCreateView inflates the layout and fills five item rows with a title, a summary and an icon
 * each. The status view, the description, the subtitle and the first and fourth rows are shown
 * only when the view model's isKoreaAccount returns true. The action button navigates through a
 * graph action. The binding lives from onCreateView until onDestroyView clears it.
 */
package com.samsung.android.app.find.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.samsung.android.app.find.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPermissionNotifyBinding as DeviceDetailBinding
import androidx.navigation.fragment.findNavController
import app.find.home.HiltPermissionNotifyFragment
import app.find.home.PermissionNotifyViewModel

@AndroidEntryPoint
class PermissionNotifyFragment() : HiltPermissionNotifyFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, and read with !! within that span.
     */
    private var binding: DeviceDetailBinding? = null
    val viewModel: PermissionNotifyViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DeviceDetailBinding.inflate(inflater)

        // The app name string fills the description's placeholder.
        binding!!.detailView.text = getString(R.string.easy_setup_permission_notify_description, getString(R.string.app_name))
        binding!!.actionButton.setOnClickListener {
            handleNotifyCheckboxChecked()
        }

        // Five views depend on isKoreaAccount: this status view, descriptionView, subtitleView,
        // and the first and fourth rows; all become GONE when it returns false.
        binding!!.statusView.visibility = if (viewModel.isKoreaAccount()) View.VISIBLE else View.GONE

        // The second, third and fifth rows have no visibility rule here, so they show for every
        // account.
        binding!!.secondItem.apply {
            this.summary.text = getString(R.string.easy_setup_offline_finding_request_temporary_location_sharing_summary)
            this.title.text = getString(R.string.easy_setup_offline_finding_request_temporary_location_sharing_title)
            // context is the fragment's context; if it is null, the safe calls set the background
            // to null and the icon shows no drawable.
            this.icon.background = context?.resources?.getDrawable(R.drawable.ic_onboarding_temporary_location, null)
        }
        binding!!.thirdItem.apply {
            this.summary.text = getString(R.string.easy_setup_offline_finding_notice_temporary_location_sharing_summary)
            this.title.text = getString(R.string.easy_setup_offline_finding_notice_temporary_location_sharing_title)
            this.icon.background = context?.resources?.getDrawable(R.drawable.ic_onboarding_advertisement, null)
        }
        binding!!.fifthItem.apply {
            this.summary.text = getString(R.string.easy_setup_background_app_refresh_summary)
            this.title.text = getString(R.string.easy_setup_background_app_refresh_title)
            this.icon.background = context?.resources?.getDrawable(R.drawable.ic_onboarding_upload, null)
        }

        binding!!.descriptionView.visibility = if (viewModel.isKoreaAccount()) View.VISIBLE else View.GONE

        binding!!.firstItem.apply {
            // Only the row's container is hidden, and its texts are still filled either way.
            this.container.visibility = if (viewModel.isKoreaAccount()) View.VISIBLE else View.GONE
            this.summary.text = getString(R.string.easy_setup_offline_finding_accept_temporary_location_sharing_summary)
            this.title.text = getString(R.string.easy_setup_offline_finding_accept_temporary_location_sharing_title)
            this.icon.background = context?.resources?.getDrawable(R.drawable.ic_onboarding_user, null)
        }

        binding!!.fourthItem.apply {
            this.container.visibility = if (viewModel.isKoreaAccount()) View.VISIBLE else View.GONE
            this.summary.text = getString(R.string.easy_setup_temporary_log_deleting_summary)
            this.title.text = getString(R.string.easy_setup_temporary_log_deleting_title)
            this.icon.background = context?.resources?.getDrawable(R.drawable.ic_onboarding_made_by_user, null)
        }

        // The condition is negated and the branches are swapped, so it matches the other checks:
        // VISIBLE when isKoreaAccount is true.
        binding!!.subtitleView.visibility = if (!viewModel.isKoreaAccount()) View.GONE else View.VISIBLE

        // The margin views are passed to base-class helpers that set the top and middle spacing.
        applySmallLayout(binding!!.topMarginView)
        applyLargeLayout(binding!!.middleMarginView)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Continue: on to the permission step (PermissionNotiFragment) through the graph's action. */
    fun handleNotifyCheckboxChecked() {
        // Only the action id is passed, so the permission step gets no arguments bundle from here.
        findNavController().navigateWithAction(R.id.action_permissionNotifyFragment_to_locationPermission)
    }
}
