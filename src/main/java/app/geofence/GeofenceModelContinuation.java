/*
 * Holds the resume state of a suspended handleRequestMessage call: two untyped saved values, a
 * GeofenceModel, the last result and the state label. On resume it records the value and re-enters
 * handleRequestMessage with this object as continuation.
 */
package app.geofence;

import com.samsung.android.app.find.core.model.geofence.GeofenceModel;

public final class GeofenceModelContinuation extends lc.c_2 {
    public Object first;
    public Object second;
    public GeofenceModel model;
    public Object result;
    public int label;
    public final OnReceiveGeofencingMessageUseCase this$0;

    public GeofenceModelContinuation(OnReceiveGeofencingMessageUseCase onReceiveGeofencingMessageUseCase, lc.c_2 completion) {
        super(completion);
        this.this$0 = onReceiveGeofencingMessageUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return OnReceiveGeofencingMessageUseCase.handleRequestMessage(this.this$0, null, null, this);
    }
}
