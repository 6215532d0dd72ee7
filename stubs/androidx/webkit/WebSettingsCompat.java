// Stand-in for androidx.webkit's WebSettingsCompat (androidx.webkit is not served by the registry).
// Like the library, it refuses a setting whose feature the WebView provider does not report
// (WebViewFeature reports none here).
package androidx.webkit;

import android.webkit.WebSettings;

public final class WebSettingsCompat {
    private WebSettingsCompat() {
    }

    public static void setAlgorithmicDarkeningAllowed(WebSettings settings, boolean allow) {
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
    }
}
