/*
 * Resumable state for the owner's getGeolocations call. geolocations is an extra slot that is not
 * set here. Resuming saves the value and flags label, then calls getGeolocations again with null
 * and itself.
 */
package app.history2;

import java.util.List;

import app.find.sharing.FindDataRequest;
import coroutines.Continuation;

public final class GetGeolocationsContinuation extends Continuation {
    public List geolocations;
    public int label;
    public Object result;
    public final FindDataRequest owner;

    public GetGeolocationsContinuation(FindDataRequest owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getGeolocations(null, this);
    }
}
