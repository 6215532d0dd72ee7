package app.geofence;

/**
 * Holds suspension state for ObtaZoCoordinator.isNotifyEnabled so that the call can resume
 * where it stopped.
 */
public final class GeofenceRefreshContinuation extends lc.c_2 {
    public Object result;
    public int label;
    public final ObtaZoCoordinator this$0;

    public GeofenceRefreshContinuation(ObtaZoCoordinator obtaZoCoordinator, lc.c_2 completion) {
        super(completion);
        this.this$0 = obtaZoCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells isNotifyEnabled this is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return ObtaZoCoordinator.isNotifyEnabled(this.this$0, this);
    }
}
