/*
 * Builds the offline-finding agreement screen from two buttons and a link text. Each button is
 * handled by OfflineAgreementClickListener, one with code 0 and one with code 1. The view model's
 * accountManager is cast to SAManager, and the country code in its account info decides two
 * things: whether the link is shown and which country path the terms URL uses. Tapping the link
 * opens that URL through a VIEW intent.
 */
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
import databinding.FragmentOfflineFindingAgreementBinding as LinkTextBinding
import app.find.home.DeviceViewModel
import app.find.home.HiltOfflineFindingAgreementFragment
import app.find.home.OfflineAgreementClickListener
import android.content.Intent
import android.net.Uri
import java.util.Locale

@AndroidEntryPoint
class OfflineFindingAgreementFragment() : HiltOfflineFindingAgreementFragment() {
    /**
     * Set in onCreateView and read with !!, so it may only be used after inflation.
     */
    private var binding: LinkTextBinding? = null
    val viewModel by viewModels<DeviceViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LinkTextBinding.inflate(inflater)

        // Turn on (0) turns offline finding on, then goes on as skip does; skip (1) only goes on.
        binding!!.primaryButton.setOnClickListener(OfflineAgreementClickListener(this, 0))
        binding!!.secondaryButton.setOnClickListener(OfflineAgreementClickListener(this, 1))

        // Layout change
        applySmallLayout(binding!!.topMarginView)
        applyLargeLayout(binding!!.middleMarginView)

        // Both placeholders are filled with empty strings, so the same text is both the shown text
        // and the whole link span.
        val titleText = requireContext().getString(R.string.easy_setup_offline_finding_agreement, "", "")
        // Hidden only when the country code equals "KOR"; any other code, including an empty one,
        // leaves it visible.
        binding!!.linkText.visibility =
            if ((viewModel.accountManager as SAManager).buildAccountInfo().countryCode == "KOR") View.GONE else View.VISIBLE
        // A single LinkData covers all of titleText, and tapping it calls
        // navigateToOfflineFindingAgreementDialog.
        binding!!.linkText.setLinkText(titleText, listOf(LinkData(titleText) {
            navigateToOfflineFindingAgreementDialog()
        }))

        return binding!!.root
    }

    /** Opens the offline-finding (improved location) terms for the account's country in a browser. */
    fun navigateToOfflineFindingAgreementDialog() {
        // Lowercased with Locale.ROOT so the URL path does not change with the device locale;
        // "KOR" becomes "kor".
        val countryCode = (viewModel.accountManager as SAManager).buildAccountInfo().countryCode.lowercase(Locale.ROOT)
        // The intent has only an action and a URI, so whichever installed app handles that URL
        // opens it.
        val intent = Intent("android.intent.action.VIEW")
        intent.data = Uri.parse("https://legal.example/contents/legal/$countryCode/improved_location.html")
        requireActivity().startActivity(intent)
    }
}
