/*
 * Resumable state for the owner's getGeolocationsSingleUser call. api, geolocations and userId are
 * not set here. Resuming stores the value, then re-enters the method with null arguments and
 * itself.
 */
package app.history2;

import java.util.List;

import app.find.network.FindApi;
import app.find.sharing.FindDataRequest;
import coroutines.Continuation;

public final class GetGeolocationsSingleUserContinuation extends Continuation {
    public FindApi api;
    public List geolocations;
    public int label;
    public Object result;
    public final FindDataRequest owner;
    public String userId;

    public GetGeolocationsSingleUserContinuation(FindDataRequest owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getGeolocationsSingleUser(null, null, this);
    }
}
