/*
 * Shows one notice's web page. The notice comes from the navigation arguments and is bound to the
 * layout. A URL is then picked for the device's default locale, and the WebView is set up and
 * loaded. The toolbar's back arrow pops the navigation stack.
 */
package com.samsung.android.app.find.ui.notices

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.delegate.viewBinding
import com.samsung.android.app.find.core.model.notice.Notice
import app.ui.binding.NoticeBinding as FragmentNoticeDetailBinding
import app.log.Logger2 as AppLog
import app.notices2.NoticeBaseFragment as BaseFragment
import app.notices2.NoticeDetailFragmentArgs
import app.notices2.NoticeWebViewClient
import java.util.Locale
import com.samsung.android.app.find.R

class NoticeDetailFragment : BaseFragment(0) {

    private lateinit var notice: Notice
    private var viewBinding: FragmentNoticeDetailBinding by viewBinding(this)
    private val args: NoticeDetailFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DataBindingUtil.bind<FragmentNoticeDetailBinding>(view, R.layout.fragment_notice_detail)!!
        viewBinding = binding
        notice = args.notice
        viewBinding.notice = notice
        viewBinding.toolbarC.setNavigationOnClickListener { findNavController().navigateUp() }
        // Only the top system-bar inset is used, as top padding. The insets are returned
        // unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { root, insets -> root.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, 0, 0); insets }
        // Both the full tag and the bare language are passed, so a default locale of en-US gives
        // "en-US" and "en" for the notice to choose its URL from.
        val languageTag = Locale.getDefault().toLanguageTag()
        val language = Locale.getDefault().language
        val localizedUrl = notice.getLocalizedUrl(languageTag, language)
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            // Lets the WebView darken the page content in dark theme
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(viewBinding.webview.settings, true)
        } else {
            AppLog.logInfo("NoticeDetailFragment", "setupWebView", "Algorithmic darkening is not supported.")
        }
        val webView = viewBinding.webview
        webView.webViewClient = NoticeWebViewClient()
        webView.setBackgroundColor(requireContext().getColor(R.color.notice_web_background))
        val settings = webView.settings
        // The client and all settings are applied before loadUrl, so the first load already runs
        // with them.
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.domStorageEnabled = true
        webView.loadUrl(localizedUrl)
    }
}
