/*
 * Onboarding step that explains the app's permissions and then asks for location access.
 * onCreateView marks the notice as shown in the activity-scoped OnboardingViewModel and fills five
 * permission rows with titles, descriptions and icon backgrounds. Headers, optional labels and a
 * notice appear only when the view model reports the country KOR. requestPermissionsAndContinue
 * launches the system request for fine and coarse location. Its callback stores whether any was
 * granted, marks onboarding done, starts the main screen and finishes the activity.
 */
package com.samsung.android.app.find.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.samsung.android.app.find.R
import com.samsung.android.app.find.databinding.FragmentPermissionNotiBinding
import com.samsung.android.app.find.ui.common.FragmentClickListener

import dagger.hilt.android.AndroidEntryPoint
import onboarding.OnboardingViewModel
import android.Manifest
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PermissionNotiFragment : Fragment() {
    /**
     * Scoped to the activity, so fragments of the same activity share this instance and its state.
     */
    val viewModel: OnboardingViewModel by activityViewModels()

    var binding: FragmentPermissionNotiBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPermissionNotiBinding.inflate(inflater)
        binding?.also {
            // Recorded as soon as the view is built, before the user acts on the screen.
            viewModel.setPermissionNoticeShown(true)

            // The location services title is inserted as the format argument of
            // msg_permission_info.
            val permTitle = getString(R.string.msg_permission_info, getString(R.string.location_services_title))
            it.permissionInfoText.text = permTitle

            it.continueButton.setOnClickListener(FragmentClickListener(11, this, it.continueButton))

            // The required header shows only for KOR. Elsewhere the rows below appear without it.
            it.requiredPermissionHeader.visibility = if (viewModel.isCountry("KOR")) View.VISIBLE else View.GONE

            //  |basic perm|
            it.basicPermissionItem.apply {
                title.text = getString(R.string.location_features_item_permission_title)
                description.text = getString(R.string.location_features_item_permission_desc)
                // If no context is attached, the icon background is set to null.
                icon.background = context?.let { ctx ->
                    ResourcesCompat.getDrawable(ctx.resources, R.drawable.basic_perm_bg_noti, null)
                }
            }

            //  |advance perm|
            it.advancePermissionItem.apply {
                title.text = getString(R.string.perm_advance_sub_title)
                description.text = getString(R.string.perm_advance_title_desc)
                icon.background = context?.let { ctx ->
                    ResourcesCompat.getDrawable(ctx.resources, R.drawable.advance_perm_bg_noti, null)
                }
            }

            //  |background perm|
            it.backgroundPermissionItem.apply {
                title.text = getString(R.string.location_background_permission)
                description.text = getString(R.string.location_background_permission_summary)
                icon.background = context?.let { ctx ->
                    ResourcesCompat.getDrawable(ctx.resources, R.drawable.perm_background_noti_bg, null)
                }
            }

            // Same KOR rule as the required header. Outside that country, the optional header,
            // both optional labels and the closing notice stay hidden.
            it.optionalPermissionHeader.visibility = if (viewModel.isCountry("KOR")) View.VISIBLE else View.GONE

            //  |noti perm|
            it.notificationPermissionItem.apply {
                optionalLabel.visibility = if (viewModel.isCountry("KOR")) View.VISIBLE else View.GONE
                title.text = getString(R.string.app_notification_title)
                description.text = getString(R.string.app_noti_guide_2)
                icon.background = context?.let { ctx ->
                    ResourcesCompat.getDrawable(ctx.resources, R.drawable.app_noti_bg, null)
                }
            }

            //  |privacy perm|
            it.privacyPermissionItem.apply {
                optionalLabel.visibility = if (viewModel.isCountry("KOR")) View.VISIBLE else View.GONE
                title.text = getString(R.string.perm_privacy_desc)
                description.text = getString(R.string.location_background_desc)
                icon.background = context?.let { ctx ->
                    ResourcesCompat.getDrawable(ctx.resources, R.drawable.privacy_perm_noti_bg, null)
                }
            }

            it.optionalPermissionNotice.visibility = if (viewModel.isCountry("KOR")) View.VISIBLE else View.GONE
        }

        // Safe to unwrap here because binding was assigned a few lines above and is only cleared
        // in onDestroyView.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Records whether location was allowed, then ends the onboarding (the permission request's result). */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            lifecycleScope.launch {
                // any { it } is true when fine or coarse location was granted. Both denied, or an
                // empty result map, stores false.
                viewModel.appPreferencesDataSource.setLocationAllow(result.values.any { it })
                // Runs in the same coroutine after setLocationAllow returns, so the location flag
                // is written before onboarding is finished.
                finishOnboarding()
            }
        }

    /** Continue: asks for the location permissions listed on this step. */
    fun requestPermissionsAndContinue() {
        // Launching works here because the launcher was registered in a property initializer
        // during construction, as registerForActivityResult requires.
        permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    /** Marks the onboarding done and opens the main screen with the action type onboarding was started for. */
    private suspend fun finishOnboarding() {
        // Written before the main screen is started and before this activity finishes.
        viewModel.appPreferencesDataSource.setDoneOnboarding(true)
        val context = requireContext()
        // setPackage limits the MAIN action to this app's own package. The action_type argument,
        // possibly null, is forwarded unchanged.
        Intent("com.samsung.android.app.find.MAIN").apply {
            setPackage(context.packageName)
            putExtra("action_type", arguments?.getString("action_type"))
        }.also(context::startActivity)
        // Finishing the onboarding activity keeps back navigation from the main screen from
        // returning here.
        requireActivity().finish()
    }

}
