// Stand-in for the maker's push SDK (SMP, not served): its landing launcher, which SmpReceiver calls as
// ServerHelper.launchActivity (a member the R8 host app/util3/ServerHelper.kt does not have; that file's launchApp
// does the same through the SDK's intent maker). It asks the SDK's intent maker (intents.BottomTabAdapter, which
// PushNotifier uses for its click PendingIntents) for the landing intent of one click link and starts it.
package launcher;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.notification2.ActionInfo;
import intents.BottomTabAdapter;

public final class LandingLauncher {
    private LandingLauncher() {
    }

    /** True when the link's landing activity was started. */
    public static boolean launchActivity(Context context, String mid, ActionInfo actionInfo, boolean isButton, boolean isPLink) {
        try {
            Intent intent = new BottomTabAdapter(1).resolveIntent(context, mid, 1, actionInfo, true, isButton, isPLink);
            if (intent == null) {
                Log.w("LandingLauncher", "fail to launch " + actionInfo.actionType);
                return false;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.w("LandingLauncher", "fail to launch " + actionInfo.actionType + ". " + e);
            return false;
        }
    }
}
