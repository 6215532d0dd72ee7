/*
 * Continuation for ComponentEntry.getGoogleAddress: resumption stores the value in address, sets
 * the top bit of result and calls getGoogleAddress(null, this). A COROUTINE_SUSPENDED return
 * passes through; any other value is wrapped in fc.l_2.
 */
package app.geo.serialization;

import geo.model.Geolocation;

public final class ShareContinuation extends lc.c_2 {
    public Object address;
    public final ComponentEntry entry;
    public Geolocation scope;
    public int result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.address = obj;
        this.result |= Integer.MIN_VALUE;
        Object getGoogleAddress = this.entry.getGoogleAddress(null, this);
        return getGoogleAddress == kc.a.COROUTINE_SUSPENDED ? getGoogleAddress : new fc.l_2<>(getGoogleAddress);
    }

    public ShareContinuation(ComponentEntry componentEntry, lc.c_2 continuation) {
        super(continuation);
        this.entry = componentEntry;
    }
}
