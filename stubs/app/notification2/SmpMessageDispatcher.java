// Stand-in for the SMP push SDK's marketing message display (com.samsung.android.sdk.smp, not
// served; the decompiled SDK copy is src/main/java/app/notification2/SmpMessageDispatcher.java,
// which stays out: its task, display and database layers are absent). A marketing, passive or
// test message that passed the service's checks is only logged here, not shown. When the SDK copy
// comes in, list this file in excluded-sources.txt.
package app.notification2;

import android.content.Context;

import app.log.Logger2;

public final class SmpMessageDispatcher {
    private SmpMessageDispatcher() {
    }

    public static void dispatch(Context context, String ppmt, int ttl) {
        Logger2.info("e", "marketing message not displayed (SMP SDK absent), ttl: " + ttl);
    }
}
