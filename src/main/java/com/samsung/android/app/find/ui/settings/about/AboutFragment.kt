/*
 * Builds the settings about screen inside the base fragment's content container. It inflates its
 * own binding, routes five taps to one AboutClickListener told apart by an index, fills in the
 * version text and picks the privacy button's label from the account's country. The binding exists
 * only from onViewCreated to onDestroyView, so every binding!! assumes a live view. Layout fixes
 * are posted to run after measurement, because updateTopMargin reads measured heights.
 */
package com.samsung.android.app.find.ui.settings.about

import about.AboutClickListener
import about.AboutViewModel
import about.BaseAboutFragment
import about.LayoutAdjustRunnable
import accessibility.AccessibilityHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import accessibility.RoleDescriptionDelegate as l_2
import databinding.FragmentAboutBinding
import kotlinx.coroutines.launch
import launcher.FragmentStateCollector
import menu.SettingsMenuProvider
import com.samsung.android.app.find.R

class AboutFragment : BaseAboutFragment() {
    val viewModel: AboutViewModel by viewModels()
    /**
     * Set in onViewCreated and cleared in onDestroyView; it is null whenever no view exists.
     */
    var binding: FragmentAboutBinding? = null
    var pendingFlag = 0

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The container is passed as parent only so layout params are built for it; attaching
        // happens on the next line.
        binding = FragmentAboutBinding.inflate(LayoutInflater.from(requireContext()), baseBinding!!.contentContainer, false)
        baseBinding!!.contentContainer.addView(binding!!.root)
        viewLifecycleOwner.lifecycleScope.launch(block = FragmentStateCollector(this, null, 7))
        // The second argument (0 to 4) tells the shared listener which view was tapped.
        binding!!.appInfoButton.setOnClickListener(AboutClickListener(this, 0))
        binding!!.termsButton.setOnClickListener(AboutClickListener(this, 1))
        val context = requireContext()
        binding!!.versionText.text = getString(
            R.string.about_version,
            context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
        )
        val appCompatButton = binding!!.checkUpdateAppButton
        // Only the country code "KOR" selects the Korea policy label; every other code, including
        // an empty one, gets the privacy notice.
        appCompatButton.text = if (viewModel.regionProvider.buildAccountInfo().countryCode == "KOR") getString(R.string.about_privacy_policy_korea) else getString(R.string.about_privacy_notice)
        appCompatButton.setOnClickListener(AboutClickListener(this, 2))
        binding!!.legalInfoButton.setOnClickListener(AboutClickListener(this, 3))
        binding!!.aboutFindTitle.setOnClickListener(AboutClickListener(this, 4))
        AccessibilityHelper.setDelegate(binding!!.aboutFindTitle, l_2(2))
        requireActivity().addMenuProvider(SettingsMenuProvider(this, 2), viewLifecycleOwner)
        enableOptionsMenu(true)
        // Orientation 2 is landscape, which posts two layout runnables; portrait posts one.
        if (requireContext().resources.configuration.orientation == 2) {
            binding!!.landscapeSpace?.post(LayoutAdjustRunnable(this, 1))
            binding!!.contentLayout.post(LayoutAdjustRunnable(this, 2))
        } else {
            binding!!.contentLayout.post(LayoutAdjustRunnable(this, 0))
        }
    }

    fun updateTopMargin(viewGroup: ViewGroup) {
        // The cast assumes the parent supplies MarginLayoutParams; any other type throws.
        val layoutParams = viewGroup.layoutParams as ViewGroup.MarginLayoutParams
        // For example, a container 1000 px high and a group 400 px high give (1000 - 400) * 9 / 20
        // = 270 px. A taller group gives a negative margin.
        val height = viewGroup.height
        // Offsets the group by 45% of the height left over in the landscape container.
        layoutParams.topMargin = if (binding!!.landscapeContainer == null) 0 else (binding!!.landscapeContainer!!.height - height) * 9 / 20
        // Reassigning the params requests a new layout so the margin takes effect.
        viewGroup.layoutParams = layoutParams
    }
}
