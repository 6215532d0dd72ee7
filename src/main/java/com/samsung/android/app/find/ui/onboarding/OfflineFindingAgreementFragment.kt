package com.samsung.android.app.find.ui.onboarding

import account.SAManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.samsung.android.app.find.R
import app.consent.ui.LinkData
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LinkTextBinding
import app.find.home.DeviceViewModel
import app.find.home.HiltOfflineFindingAgreementFragment

/**
 * The first onboarding step, asking the user to agree to offline finding.
 */
@AndroidEntryPoint
class OfflineFindingAgreementFragment() : HiltOfflineFindingAgreementFragment() {
    private var binding: LinkTextBinding? = null
    val viewModel by viewModels<DeviceViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LinkTextBinding.inflate(inflater)

        binding!!.primaryButton.setOnClickListener {
            navigateToNextStep(viewModel.getConfig())
        }
        // The secondary button has an empty listener, so tapping it does nothing.
        binding!!.secondaryButton.setOnClickListener {
        }

        // Layout change
        applySmallLayout(binding!!.topMarginView)
        applyLargeLayout(binding!!.middleMarginView)

        // Both format arguments are empty strings, so the link span covers the whole formatted
        // title.
        val titleText = requireContext().getString(R.string.easy_setup_offline_finding_agreement, "", "")
        // The agreement link is hidden for accounts whose country code is "KOR" and shown for
        // every other country.
        binding!!.linkText.visibility =
            if ((viewModel.accountManager as SAManager).buildAccountInfo().countryCode == "KOR") View.GONE else View.VISIBLE
        binding!!.linkText.setLinkText(titleText, listOf(LinkData(titleText) { _, _ ->
            navigateToOfflineFindingAgreementDialog()
        }))

        return binding!!.root
    }
}
