/*
 * Holds the resume state of a suspended MapCallbacks.request call, saving a String key; on resume
 * it calls the static request again with the owner and itself.
 */
package app.geofence;

import maps.MapCallbacks;

public final class RequestContinuation extends lc.c_2 {
    public String key;
    public Object result;
    public int label;
    public final MapCallbacks this$0;

    public RequestContinuation(MapCallbacks mapCallbacks, lc.c_2 completion) {
        super(completion);
        this.this$0 = mapCallbacks;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MapCallbacks.request(this.this$0, this);
    }
}
