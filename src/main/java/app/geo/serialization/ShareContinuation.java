package app.geo.serialization;

import geo.model.Geolocation;

public final class ShareContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object address;
    public final ComponentEntry entry;
    public Geolocation scope;
    public int result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.address = obj;
        // The sign bit flags a resumed call for getGoogleAddress's state machine.
        this.result |= Integer.MIN_VALUE;
        Object getGoogleAddress = this.entry.getGoogleAddress(null, this);
        return getGoogleAddress == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? getGoogleAddress : new kotlin.Result<>(getGoogleAddress);
    }

    public ShareContinuation(ComponentEntry componentEntry, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.entry = componentEntry;
    }
}
