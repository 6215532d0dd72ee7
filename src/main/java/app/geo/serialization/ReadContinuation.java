/*
 * Continuation for ComponentEntry.xy_tofixed: resumption stores the value in address, sets the top
 * bit of result and calls xy_tofixed(null, null, null, this). A COROUTINE_SUSPENDED return passes
 * through unchanged; anything else is wrapped in fc.l_2.
 */
package app.geo.serialization;

import geo.model.Geolocation;

public final class ReadContinuation extends lc.c_2 {
    public Geolocation scope;
    public final ComponentEntry entry;
    public Object address;
    public int result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.address = obj;
        this.result |= Integer.MIN_VALUE;
        Object xy_tofixed = this.entry.xy_tofixed(null, null, null, this);
        return xy_tofixed == kc.a.COROUTINE_SUSPENDED ? xy_tofixed : new fc.l_2<>(xy_tofixed);
    }

    public ReadContinuation(ComponentEntry componentEntry, lc.c_2 continuation) {
        super(continuation);
        this.entry = componentEntry;
    }
}
