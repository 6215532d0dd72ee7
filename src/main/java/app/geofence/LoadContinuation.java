/*
 * Holds the resume state of a suspended MapCallbacks.load call; on resume it re-enters load with
 * itself, returns the suspension marker unchanged and wraps any other result in fc.l_2.
 */
package app.geofence;

import maps.MapCallbacks;

public final class LoadContinuation extends lc.c_2 {
    public Object result;
    public int label;
    public final MapCallbacks this$0;

    public LoadContinuation(MapCallbacks mapCallbacks, lc.c_2 completion) {
        super(completion);
        this.this$0 = mapCallbacks;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loaded = this.this$0.load(null, this);
        return loaded == kc.a.COROUTINE_SUSPENDED ? loaded : new fc.l_2<>(loaded);
    }
}
