// Stand-in for the SMP push SDK's landing-intent maker (com.samsung.android.sdk.smp, not served;
// ServerHelper.kt calls the same class launcher.IntentFactory). It turns a marketing link
// (ActionInfo: "app" opens a package, "url" a web page, "intent" a given action/component) into the
// activity Intent a notification click opens. With the launchable check on, a link no activity
// answers gives null. The constructor's int is the SDK's R8 kind selector. Called members only.
package intents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.log.Logger2;
import app.notification2.ActionInfo;

public final class LandingIntentFactory {
    public final int kind;

    public LandingIntentFactory(int kind) {
        this.kind = kind;
    }

    /** clickType 1 is the body click, 2 to 4 buttons 1 to 3. */
    public Intent resolveIntent(Context context, String mid, int clickType, ActionInfo info, boolean launchableCheck, boolean isButton, boolean isPLink) {
        if (info == null || info.actionType == null) {
            return null;
        }
        Intent intent;
        switch (info.actionType) {
            case "app":
                if (TextUtils.isEmpty(info.packageName)) {
                    return null;
                }
                intent = context.getPackageManager().getLaunchIntentForPackage(info.packageName);
                if (intent == null) {
                    intent = new Intent(Intent.ACTION_MAIN).setPackage(info.packageName);
                }
                break;
            case "url":
                if (TextUtils.isEmpty(info.url)) {
                    return null;
                }
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.url));
                break;
            case "intent":
                intent = new Intent(TextUtils.isEmpty(info.action) ? Intent.ACTION_MAIN : info.action);
                if (!TextUtils.isEmpty(info.packageName)) {
                    intent.setPackage(info.packageName);
                    if (!TextUtils.isEmpty(info.className)) {
                        intent.setClassName(info.packageName, info.className);
                    }
                }
                if (!TextUtils.isEmpty(info.data)) {
                    intent.setData(Uri.parse(info.data));
                }
                if (info.extras != null) {
                    intent.putExtras(info.extras);
                }
                break;
            default:
                return null;
        }
        if (launchableCheck && intent.resolveActivity(context.getPackageManager()) == null) {
            Logger2.warnWithId("b", mid, "link not launchable: " + info.actionType + ", click type " + clickType);
            return null;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
