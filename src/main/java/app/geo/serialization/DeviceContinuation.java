package app.geo.serialization;

public final class DeviceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ComponentEntry entry;
    public Object result;
    public int subscriptionCount;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumed call for fetchDevice's state machine.
        this.subscriptionCount |= Integer.MIN_VALUE;
        Object value = this.entry.fetchDevice(0, 0L, this);
        return value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? value : new kotlin.Result<>(value);
    }

    public DeviceContinuation(ComponentEntry componentEntry, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.entry = componentEntry;
    }
}
