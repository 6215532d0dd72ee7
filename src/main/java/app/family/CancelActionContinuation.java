package app.family;

import app.geofence.ObtaZoCoordinator;
import continuation.ContinuationImpl;

/**
 * Holds the suspended state of stopObtaZo, keeping one id string.
 */
public final class CancelActionContinuation extends ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final ObtaZoCoordinator this$0;

    public CancelActionContinuation(ObtaZoCoordinator obtaZoCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = obtaZoCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label makes stopObtaZo resume this frame; the nulls are unused
        // then.
        this.label |= Integer.MIN_VALUE;
        return ObtaZoCoordinator.stopObtaZo(this.this$0, null, null, this);
    }
}
