// Stand-in for the SMP push SDK's marketing display base (com.samsung.android.sdk.smp, not served).
// One SDK class under three decompiled names: PushNotifier's base display.Notifier, SmpReceiver's
// display.DisplayChannel (of, clearDisplay) and MarketingMessage's app.device2.DisplayManager
// (forKey, show, clear). The first-commit implementation is push/notification/PushNotifier (type 0
// status-bar notification, type 1 popup); this base holds the statics PushNotifier calls.
package display;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import app.error2.ServerException;
import app.error2.ValidationException;
import app.preferences.SmpPreferences;
import push.notification.DisplayMessage;
import push.notification.PushNotifier;

public abstract class Notifier {
    /** Marketing type "1" is a notification, "2" a popup; any other value has no display. */
    public static Notifier of(String marketingType) {
        if ("1".equals(marketingType)) {
            return new PushNotifier(0);
        }
        if ("2".equals(marketingType)) {
            return new PushNotifier(1);
        }
        return null;
    }

    public abstract void display(Context context, Bundle bundle, DisplayMessage result);

    public abstract boolean clearNotification(Context context, int displayId);

    /**
     * The notification channel the app registered with the SDK for a channel type (SmpPreferences
     * "chan_" + type). A channel that is not set or not created in the NotificationManager throws
     * ServerException, which the display reports as PUSH_CHANNEL_NOT_CREATED.
     */
    public static String getChannelId(Context context, int channelType) throws ServerException {
        String channelId = SmpPreferences.getInstance(context).getChannel(channelType);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = TextUtils.isEmpty(channelId) || manager == null ? null : manager.getNotificationChannel(channelId);
        if (channel == null) {
            throw new ServerException();
        }
        return channelId;
    }

    /** Decodes a downloaded resource image; a missing or undecodable file throws ValidationException. */
    public static Bitmap loadBitmap(String path) throws ValidationException {
        Bitmap bitmap = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new ValidationException();
        }
        return bitmap;
    }

    /** The display bundle arrives through an Intent or alarm: its nested link bundles need the SDK's class loader. */
    public static void prepareBundle(Bundle bundle) {
        bundle.setClassLoader(Notifier.class.getClassLoader());
    }
}
