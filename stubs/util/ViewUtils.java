// Stand-in for the SMP push SDK's token update (com.samsung.android.sdk.smp, not served): the SDK
// sends a refreshed FCM token to the SMP server and tells the app by its pushTokenChanged broadcast
// (the one broadcastTokenChanged in app/common/util/ViewUtils.kt, out, sends), on which the app
// registers the token with its own server (FindSmpEventReceiver). There is no SMP server here: the
// token stays stored as "pid" in the SMP preferences (the caller stores it), the upload is only
// logged, and the broadcast goes to the app.
package util;

import android.content.Context;
import android.content.Intent;

import app.log.Logger2;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void updateToken(Context context, String token) {
        Logger2.info("d", "updateToken: no SMP server, token kept locally");
        Intent intent = new Intent("com.samsung.android.sdk.smp.pushTokenChanged");
        intent.setPackage(context.getPackageName());
        intent.putExtra("push_type", "fcm");
        intent.putExtra("push_token", token);
        context.sendBroadcast(intent);
    }
}
