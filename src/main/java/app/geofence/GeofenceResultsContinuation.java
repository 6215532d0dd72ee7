/*
 * Keeps the state of a suspended handleFailMessage call that loops over an iterator: the message,
 * the iterator, the current place and a GeofencingResult, plus result and label. On resume it
 * records the value and re-enters handleFailMessage with this object.
 */
package app.geofence;

import com.samsung.android.app.find.core.model.geofence.GeofenceMessage;
import com.samsung.android.app.find.core.model.geofence.GeofencePlace;
import com.samsung.android.app.find.core.model.geofence.GeofencingResult;

import java.util.Iterator;

public final class GeofenceResultsContinuation extends lc.c_2 {
    public GeofenceMessage message;
    public Iterator iterator;
    public GeofencePlace place;
    public GeofencingResult geofencingResult;
    public Object result;
    public int label;
    public final OnReceiveGeofencingMessageUseCase this$0;

    public GeofenceResultsContinuation(OnReceiveGeofencingMessageUseCase onReceiveGeofencingMessageUseCase, lc.c_2 completion) {
        super(completion);
        this.this$0 = onReceiveGeofencingMessageUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the state number in the lower bits of label survives.
        this.label |= Integer.MIN_VALUE;
        return OnReceiveGeofencingMessageUseCase.handleFailMessage(this.this$0, null, null, this);
    }
}
