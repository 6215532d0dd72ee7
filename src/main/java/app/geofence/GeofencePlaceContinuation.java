/*
 * Keeps the progress of a suspended handlePushMessage call that loops over an iterator, saving the
 * message, current item, place and index; on resume it re-enters handlePushMessage with itself.
 */
package app.geofence;

import com.samsung.android.app.find.core.model.geofence.GeofenceMessage;
import com.samsung.android.app.find.core.model.geofence.GeofencePlace;

import java.util.Iterator;

public final class GeofencePlaceContinuation extends lc.c_2 {
    public GeofenceMessage message;
    public Object item;
    public Iterator iterator;
    public GeofencePlace place;
    public int index;
    public Object result;
    public int label;
    public final OnReceiveGeofencingMessageUseCase this$0;

    public GeofencePlaceContinuation(OnReceiveGeofencingMessageUseCase onReceiveGeofencingMessageUseCase, lc.c_2 completion) {
        super(completion);
        this.this$0 = onReceiveGeofencingMessageUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the state number held in the
        // lower bits of label is kept.
        this.label |= Integer.MIN_VALUE;
        return OnReceiveGeofencingMessageUseCase.handlePushMessage(this.this$0, null, null, this);
    }
}
