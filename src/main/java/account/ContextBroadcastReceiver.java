/*
 * Abstract broadcast receiver whose subclasses implement a receive hook taking only a context.
 */
package account;

import android.content.BroadcastReceiver;
import android.content.Context;

public abstract class ContextBroadcastReceiver extends BroadcastReceiver {
    public abstract void handleReceive(Context context);

}
