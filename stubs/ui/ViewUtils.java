// Stand-in for the SMP push SDK's display record (com.samsung.android.sdk.smp, not served): after a
// marketing notification is posted, the SDK hands its title, text and link targets to the device's
// notification history. There is no such service here: the record is only logged.
package ui;

import android.content.Context;

import java.util.Arrays;

import app.log.Logger2;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void recordDisplay(Context context, String mid, boolean isFirstDisplay, String title, String contentText, String[] linkUris) {
        Logger2.infoForMessage("b", mid, "displayed (first: " + isFirstDisplay + ") " + title + ", links: " + Arrays.toString(linkUris));
    }
}
