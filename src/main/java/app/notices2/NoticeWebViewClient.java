/*
 * WebView client for the notice detail page. It adds side margins once a page becomes visible, and
 * logs load and HTTP errors under the NoticeDetailFragment tag. Every link the page tries to open
 * goes to an external viewer through an ACTION_VIEW intent instead of loading in place.
 */
package app.notices2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.log.Logger2;

public final class NoticeWebViewClient extends WebViewClient {
    // Adds horizontal margins to the loaded page
    @Override
    public final void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        if (view != null) {
            // Runs after the page commits and sets 24px on each side as inline body styles. The
            // trailing void 0 keeps the javascript: URL from replacing the page with a result.
            view.loadUrl("javascript:document.body.style.marginLeft=\"24px\"; javascript:document.body.style.marginRight=\"24px\"; void 0");
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Logger2 logger = Logger2.INSTANCE;
        // Missing error parts are still logged, printed as null, e.g. "null, null".
        Integer valueOf = error != null ? Integer.valueOf(error.getErrorCode()) : null;
        CharSequence description = error != null ? error.getDescription() : null;
        Logger2.logError("NoticeDetailFragment", "onReceivedError", valueOf + ", " + description);
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        Logger2 logger = Logger2.INSTANCE;
        // Each part is read only when its object is present; a missing one is printed as null.
        Uri url = request != null ? request.getUrl() : null;
        Integer valueOf = errorResponse != null ? Integer.valueOf(errorResponse.getStatusCode()) : null;
        String reasonPhrase = errorResponse != null ? errorResponse.getReasonPhrase() : null;
        Logger2.logError("NoticeDetailFragment", "onReceivedHttpError", url + ", " + valueOf + ", " + reasonPhrase);
    }

    // Opens clicked links in an external app instead of the web view
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url = request != null ? request.getUrl() : null;
        // A request without a URL falls back to the default handling. Any URL is consumed here and
        // returns true, even when no view or context is available to open it.
        if (url != null) {
            Intent intent = new Intent("android.intent.action.VIEW", url);
            if (view != null) {
                Context context = view.getContext();
                if (context != null) {
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // A URL with no app to handle it is only logged, and true is still
                        // returned, so the web view does not load it.
                        Logger2.logError("NoticeDetailFragment", "shouldOverrideUrlLoading", "" + e.getMessage());
                    }
                    return true;
                }
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
