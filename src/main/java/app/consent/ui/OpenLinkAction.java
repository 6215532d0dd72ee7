/*
 * Callback that opens a web page by firing an ACTION_VIEW intent from the stored context, with
 * kind choosing the page. Kinds 0 and 1 open the stored string itself as a URL and do nothing when
 * it is null; kind 2 and every other value instead compare that string with PROD to choose between
 * a production and a staging legal page. Each call returns Unit.
 */
package app.consent.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class OpenLinkAction implements Function0 {
    public final int kind;
    public final Context $context;
    /**
     * Despite its name, holds a page URL for kinds 0 and 1 and a server label compared with PROD
     * for the other kinds.
     */
    public final String $serverType;

    public OpenLinkAction(Context context, String str, int kind) {
        this.kind = kind;
        this.$context = context;
        this.$serverType = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                String str = this.$serverType;
                // A null URL makes the call a no-op rather than an error.
                if (str != null) {
                    Context context = this.$context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(str));
                    // If no app can handle the intent, startActivity throws
                    // ActivityNotFoundException, which is not caught here.
                    context.startActivity(intent);
                }
                return unit;
            case 1:
                String pageUrl = this.$serverType;
                if (pageUrl != null) {
                    Context context = this.$context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(pageUrl));
                    context.startActivity(intent);
                }
                return unit;
            case 2:
                // Only the exact string PROD picks the production page; null or any other value
                // falls to the staging page.
                String overseasTransferUrl = Intrinsics.areEqual(this.$serverType, "PROD") ? "https://eula.cloud.example/legal/kr/ko/ppa_find_overseas_transfer.html" : "https://eula.staging.example/legal/kr/ko/ppa_find_overseas_transfer.html";
                Context context3 = this.$context;
                Intrinsics.checkNotNullParameter(context3, "context");
                Intent intent3 = new Intent("android.intent.action.VIEW");
                intent3.setData(Uri.parse(overseasTransferUrl));
                context3.startActivity(intent3);
                return unit;
            // Any kind other than 0, 1 or 2, negative ones included, lands here and opens the
            // third-party location-use page.
            default:
                String thirdPartyUseUrl = Intrinsics.areEqual(this.$serverType, "PROD") ? "https://eula.cloud.example/legal/kr/ko/ppa_find_3rdparty_use_of_location.html" : "https://eula.staging.example/legal/kr/ko/ppa_find_3rdparty_use_of_location.html";
                Context context4 = this.$context;
                Intrinsics.checkNotNullParameter(context4, "context");
                Intent intent4 = new Intent("android.intent.action.VIEW");
                intent4.setData(Uri.parse(thirdPartyUseUrl));
                context4.startActivity(intent4);
                return unit;
        }
    }
}
