/*
 * Handles a single message type. It asks AvailabilityChecker for the error code against
 * ServiceCodes.requiredVersion, and for some codes posts an error notification with a resolution
 * PendingIntent when one exists.
 */
package app.gms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.internal.measurement.H_2;

public final class ResolutionHandler extends H_2 {
    public final AvailabilityChecker resolver;
    public final Context context;

    public ResolutionHandler(AvailabilityChecker resolver, Context context) {
        // The handler runs on the calling thread's looper if that thread has one, and otherwise on
        // the main looper.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 1);
        this.resolver = resolver;
        // Only the application context is kept, never the context object passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message msg) {
        int i = msg.what;
        // Any what other than 1 is logged as a warning and ignored.
        if (i != 1) {
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + i);
            return;
        }
        int playServicesAvailable = ServiceCodes.requiredVersion;
        AvailabilityChecker resolver = this.resolver;
        Context context = this.context;
        int errorCode = resolver.getErrorCode(context, playServicesAvailable);
        int flags = ServiceFlags.defaultFlags;
        // Only codes 1, 2, 3 and 9 lead to a notification; every other code returns without any
        // action.
        if (errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9) {
            Intent errorResolutionIntent = resolver.getErrorResolutionIntent(context, "", errorCode);
            // With no resolution intent, the notification is still shown, with a null
            // PendingIntent.
            PendingIntent resolvePendingIntent = errorResolutionIntent == null
                    ? null
                    : PendingIntent.getActivity(context, 0, errorResolutionIntent, 201326592);
            resolver.showErrorNotification(context, errorCode, resolvePendingIntent);
        }
    }
}
