// Stand-in for androidx.webkit's WebViewFeature (androidx.webkit is not served by the registry).
// It asks the WebView provider which optional features it has; there is no WebView provider on
// this host, so no feature is reported as supported.
package androidx.webkit;

public final class WebViewFeature {
    public static final String ALGORITHMIC_DARKENING = "ALGORITHMIC_DARKENING";

    private WebViewFeature() {
    }

    public static boolean isFeatureSupported(String feature) {
        return false;
    }
}
