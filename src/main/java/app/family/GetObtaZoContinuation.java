/*
 * Keeps a String in v$0 and the resumed value in result while ObtaZoCoordinator.refreshObtaZoState
 * is suspended. invokeSuspend sets the sign bit of label and calls that method again with a null
 * argument and itself.
 */
package app.family;

import app.geofence.ObtaZoCoordinator;
import continuation.ContinuationImpl;

/**
 * Holds the suspended state of refreshObtaZoState between resumptions.
 */
public final class GetObtaZoContinuation extends ContinuationImpl {
    public String v$0;
    public Object result;
    public int label;
    public final ObtaZoCoordinator this$0;

    public GetObtaZoContinuation(ObtaZoCoordinator obtaZoCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = obtaZoCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshObtaZoState(null, this);
    }
}
