// Stand-in for the SMP push SDK's token update (com.samsung.android.sdk.smp, not served; its body is in no file of
// the tree): the SDK sends a refreshed FCM token to the SMP server and tells the app by its pushTokenChanged
// broadcast, on which the app registers the token with its own server (FindSmpEventReceiver). There is no SMP
// server here: the token stays stored as "pid" in the SMP preferences (the caller stores it) and the upload is only
// logged; the broadcast is the SDK's own, ui.ViewUtils.broadcastTokenChanged (first-commit code).
package util;

import android.content.Context;

import app.log.Logger2;

public final class TokenUpdater {
    private TokenUpdater() {
    }

    public static void updateToken(Context context, String token) {
        Logger2.info("d", "updateToken: no SMP server, token kept locally");
        ui.ViewUtils.broadcastTokenChanged(context, token);
    }
}
