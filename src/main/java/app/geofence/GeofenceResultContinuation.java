/*
 * Holds the resume state of a suspended ResultFetcher.fetchResult call, saving a Geolocation and
 * an index. On resume it re-enters fetchResult with itself; the suspension marker is returned as
 * is and any other result is wrapped in fc.l_2.
 */
package app.geofence;

import fetch.ResultFetcher;

import geo.model.Geolocation;

import java.io.Serializable;

public final class GeofenceResultContinuation extends lc.c_2 {
    public Geolocation geolocation;
    public int index;
    public Object result;
    public int label;
    public final ResultFetcher this$0;

    public GeofenceResultContinuation(ResultFetcher resultFetcher, lc.c_2 completion) {
        super(completion);
        this.this$0 = resultFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Serializable serializable = this.this$0.fetchResult(null, this);
        return serializable == kc.a.COROUTINE_SUSPENDED ? serializable : new fc.l_2<>(serializable);
    }
}
