// Stand-in for the maker's push SDK (SMP, not served): its set-up, which the first-commit MarketingActionUtils runs
// when it has not run yet (app.init.SmpInitializer, absent from the tree, as is the app's call that starts the SDK).
// The part of it the marketing display needs: the SDK's marketing notification channel, created and recorded as the
// channel of channel type 1 ("chan_1" in SmpPreferences, which display.Notifier reads), unless the channel recorded
// there exists already. The SDK's task queue (scheduler.TaskScheduler) runs it before the first task, so that a
// marketing push shows on a fresh install.
package app.init;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.samsung.android.app.find.R;

import app.preferences.SmpPreferences;

public final class SmpInitializer {
    /** The id of the channel this set-up creates. */
    public static final String MARKETING_CHANNEL_ID = "smp_marketing";

    public static volatile boolean initialized;

    private SmpInitializer() {
    }

    public static synchronized void init(Context context) {
        Context appContext = context.getApplicationContext();
        SmpPreferences preferences = SmpPreferences.getInstance(appContext);
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String recorded = preferences.getChannel(1);
            if (TextUtils.isEmpty(recorded) || manager.getNotificationChannel(recorded) == null) {
                manager.createNotificationChannel(new NotificationChannel(MARKETING_CHANNEL_ID,
                        appContext.getString(R.string.smp_marketing_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
                synchronized (preferences) {
                    preferences.putString("chan_1", MARKETING_CHANNEL_ID);
                }
            }
        }
        initialized = true;
    }
}
