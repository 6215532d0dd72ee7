package app.geo.serialization;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ComponentEntry entry;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumed call for load's state machine.
        this.label |= Integer.MIN_VALUE;
        Object value = this.entry.load(null, this);
        return value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? value : new kotlin.Result<>(value);
    }

    public LoadContinuation(ComponentEntry componentEntry, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.entry = componentEntry;
    }
}
