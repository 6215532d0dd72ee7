package reporting;

import android.content.Context;

import app.log.Logger2;
import app.util.DeviceIdMasker;

/**
 * Reports people-sharing events; AppComponent.shareEventReporter() builds one around the
 * application context for each use case that starts, stops or syncs sharing. The stop use cases
 * (ShareSyncController, PeopleShareController) report through it when a share has ended in both
 * directions or only from this account's side.
 */
public final class ShareEventReporter {
    public final Context context;

    public ShareEventReporter(Context context) {
        this.context = context;
    }

    /** Sharing with userId has stopped in both directions. */
    public void notifyShareStopped(String userId) {
        Logger2.logInfo("ShareEventReporter", "notifyShareStopped", "stopped both ways with " + DeviceIdMasker.mask(userId, false));
    }

    /** fromUserId has stopped sharing with toUserId while the other direction still runs. */
    public void notifyOneWayShareStopped(String fromUserId, String toUserId) {
        Logger2.logInfo("ShareEventReporter", "notifyOneWayShareStopped",
                DeviceIdMasker.mask(fromUserId, false) + " stopped sharing with " + DeviceIdMasker.mask(toUserId, false));
    }
}
