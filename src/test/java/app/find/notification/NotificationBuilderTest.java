/*
 * Builds a people-share notification through NotificationBuilder's static helper. It checks the
 * kept default title, the sort key and the Intent saved in the content PendingIntent.
 */
package app.find.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.samsung.android.app.find.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationBuilderTest {
    @Test
    public void peopleNotificationOpensMainOnThatUser() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationBuilder builder = new NotificationBuilder(context);
        // 4 is NotificationManager.IMPORTANCE_HIGH.
        NotificationChannel channel = new NotificationChannel("location_share_notification", "share", 4);
        Notification n = NotificationBuilder.buildNotificationWithDefaults(builder, context, channel, 7, "Title", "Ann shared",
                builder.createPeopleIntent("user-1"), 500L, 8);

        // mask 8 drops the given title: the default one stays.
        assertEquals(context.getString(R.string.notification_default_title), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The sort key is Long.MAX_VALUE minus the given value: 500 gives "9223372036854775307".
        assertEquals(Long.toString(Long.MAX_VALUE - 500L), n.getSortKey());
        // The shadow returns the Intent wrapped by the content PendingIntent.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("com.samsung.android.app.find.MAIN", tap.getAction());
        // createPeopleIntent sets action_type, and puts its argument into extra_user.
        assertEquals("com.samsung.android.app.find.action.PEOPLE", tap.getStringExtra("action_type"));
        assertEquals("user-1", tap.getStringExtra("extra_user"));
    }
}
