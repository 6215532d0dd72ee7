// Stand-in for the SMP push SDK's marketing popup service (com.samsung.android.sdk.smp, not served):
// PushNotifier (type 1) starts it as a foreground service with the popup bundle ("extra_popup") or
// "extra_clear". The SDK draws the popup window; this renderer stand-in keeps the popup's display id
// in the SDK preferences ("popup_current_display_id", which PushNotifier reads) while it is shown,
// and forgets it on clear.
package popup;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import app.find.prefs.PrefsStore;
import app.log.Logger2;

public final class PopupService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String channelId = intent == null ? null : intent.getStringExtra("extra_channel_id");
        if (channelId != null) {
            startForeground(1, new Notification.Builder(this, channelId).setSmallIcon(getApplicationInfo().icon).build());
        }
        PrefsStore store = PrefsStore.getInstance(this);
        if (intent != null && intent.getBooleanExtra("extra_clear", false)) {
            synchronized (store) {
                store.putInt(-1, "popup_current_display_id");
            }
        } else if (intent != null && intent.getBundleExtra("extra_popup") != null) {
            Bundle popup = intent.getBundleExtra("extra_popup");
            Logger2.info("b", "popup shown (renderer stand-in): " + popup.getString("mid"));
            synchronized (store) {
                store.putInt(popup.getInt("displayid", -1), "popup_current_display_id");
            }
        }
        stopForeground(true);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
