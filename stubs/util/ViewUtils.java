// Stand-in for the SMP push SDK's token upload (com.samsung.android.sdk.smp, not served): the SDK
// sends a refreshed FCM token to the SMP server. There is no SMP server here; the token is already
// stored as "pid" in the SMP preferences by the caller, and the upload is only logged.
package util;

import android.content.Context;

import app.log.Logger2;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void updateToken(Context context, String token) {
        Logger2.info("d", "updateToken: no SMP server, token kept locally");
    }
}
