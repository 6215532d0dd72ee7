/*
 * Declares how feedback intents are read, built for the action at a given index, and sent to a
 * package.
 */
package app.notification2;

import app.error2.StateException;

import android.content.Context;
import android.content.Intent;

public interface FeedbackIntentHandler {
    void processIntent(Intent intent);

    Intent createIntent(Context context, String id, int index, ActionInfo actionInfo, Intent intent, boolean flag) throws StateException;

    void sendIntent(Context context, String id, Intent intent, String packageName, boolean flag);
}
