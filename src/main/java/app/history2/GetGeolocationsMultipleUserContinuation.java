/*
 * Resumable state for the owner's getGeolocationsMultipleUser call. Its extra fields (adm, api,
 * sinks, collections, iterator, geolocations) are left untouched by invokeSuspend. Resuming only
 * stores the value and flags label before re-entering the method with null and itself as
 * continuation.
 */
package app.history2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.find.network.FindApi;
import app.find.sharing.FindDataRequest;
import coroutines.Continuation;
import pipeline.DataSink;

public final class GetGeolocationsMultipleUserContinuation extends Continuation {
    public String adm;
    public FindApi api;
    public DataSink buffer;
    public Collection collection;
    public DataSink consumer;
    public List geolocations;
    public Iterator iterator;
    public Collection items;
    public int label;
    public final FindDataRequest owner;
    public Object result;

    public GetGeolocationsMultipleUserContinuation(FindDataRequest owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getGeolocationsMultipleUser(null, this);
    }
}
