/*
 * Holds the resume state of a suspended OnReceiveGeofencingMessageUseCase.handleDeleteMessage
 * call, with a saved list in items; on resume it stores the value in result, sets the sign bit of
 * label and re-enters handleDeleteMessage with itself.
 */
package app.geofence;

import java.util.List;

public final class GeofenceListContinuation extends lc.c_2 {
    public List items;
    public Object result;
    public int label;
    public final OnReceiveGeofencingMessageUseCase this$0;

    public GeofenceListContinuation(OnReceiveGeofencingMessageUseCase onReceiveGeofencingMessageUseCase, lc.c_2 completion) {
        super(completion);
        this.this$0 = onReceiveGeofencingMessageUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return OnReceiveGeofencingMessageUseCase.handleDeleteMessage(this.this$0, null, null, this);
    }
}
