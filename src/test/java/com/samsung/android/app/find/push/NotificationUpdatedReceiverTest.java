/*
 * Checks that NotificationUpdatedReceiver renames the app's notification channels on
 * ACTION_LOCALE_CHANGED and leaves them untouched for other actions. Setup creates the five
 * channels with placeholder names, "alt " plus the id, so a name read afterwards shows whether the
 * receiver rewrote it; the expected new names are the English ones.
 */
package com.samsung.android.app.find.push;

import static org.junit.Assert.assertEquals;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** On a locale change the app's notification channels get their names in the new language. */
@RunWith(RobolectricTestRunner.class)
public class NotificationUpdatedReceiverTest {
    /**
     * The channel ids checked; setup gives each the name "alt " plus its id at high importance.
     */
    private static final String[] CHANNELS = {"location_share_notification", "receive_share_notification",
            "place_notification", "general_notification", "location_check_notification"};
    private Context context;
    private NotificationManager manager;

    @Before
    public void channelsNamedInTheOldLanguage() {
        context = RuntimeEnvironment.getApplication();
        manager = context.getSystemService(NotificationManager.class);
        for (String id : CHANNELS) {
            manager.createNotificationChannel(new NotificationChannel(id, "alt " + id, NotificationManager.IMPORTANCE_HIGH));
        }
    }

    @Test
    public void localeChangeRenamesEveryChannel() {
        // The receiver is built directly and handed the application context; no broadcast
        // registration is involved.
        new NotificationUpdatedReceiver().onReceive(context, new Intent(Intent.ACTION_LOCALE_CHANGED));

        assertEquals("Location sharing", manager.getNotificationChannel("location_share_notification").getName().toString());
        assertEquals("Shared with you", manager.getNotificationChannel("receive_share_notification").getName().toString());
        assertEquals("Place alerts", manager.getNotificationChannel("place_notification").getName().toString());
        assertEquals("Finding lost devices", manager.getNotificationChannel("general_notification").getName().toString());
        assertEquals("Location check", manager.getNotificationChannel("location_check_notification").getName().toString());
    }

    @Test
    public void otherActionsLeaveTheChannelsAlone() {
        // A timezone change is a different action, so place_notification must keep its "alt "
        // name.
        new NotificationUpdatedReceiver().onReceive(context, new Intent(Intent.ACTION_TIMEZONE_CHANGED));

        assertEquals("alt place_notification", manager.getNotificationChannel("place_notification").getName().toString());
    }
}
