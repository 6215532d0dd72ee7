package com.samsung.android.app.find.ui.notices

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.navArgs
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import bindings.viewBindings
import app.devicedetail.ViewClickListener
import com.samsung.android.app.find.core.model.notice.Notice
import databinding.FragmentNoticeDetailBinding
import handlers.ConvertibleLambda
import logging.AppLog
import notices.BaseFragment
import notices.NoticeDetailFragmentArgs
import notices.NoticeWebViewClient
import java.util.Locale

class NoticeDetailFragment : BaseFragment(0) {

    private lateinit var notice: Notice
    private var viewBinding: FragmentNoticeDetailBinding by viewBindings()
    private val args: NoticeDetailFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentNoticeDetailBinding.bind(view)
        viewBinding = binding
        initBaseView()
        notice = args.notice
        viewBinding.notice = notice
        viewBinding.toolbar.setNavigationOnClickListener(ViewClickListener(this, 12))
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root, ConvertibleLambda(18))
        // The default locale is read twice so the notice can match the full tag first and the bare
        // language second, for example "en-GB" and then "en".
        val languageTag = Locale.getDefault().toLanguageTag()
        val language = Locale.getDefault().language
        val localizedUrl = notice.getLocalizedUrl(languageTag, language)
        // Darkening is turned on only where the WebView reports the feature; otherwise it is only
        // logged and the page keeps its own colors.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            // Lets the WebView darken the page content in dark theme
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(viewBinding.webView.settings, true)
        } else {
            AppLog.log("NoticeDetailFragment", "setupWebView", "Algorithmic darkening is not supported.")
        }
        val webView = viewBinding.webView
        webView.webViewClient = NoticeWebViewClient()
        // The background color is set before loading so the view does not show a mismatched color
        // while the page is still blank.
        webView.setBackgroundColor(requireContext().getColor(2131035217))
        val settings = webView.settings
        // JavaScript, pop-up windows and DOM storage are enabled before loadUrl, so the first page
        // load already runs with them.
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.domStorageEnabled = true
        webView.loadUrl(localizedUrl)
    }
}
