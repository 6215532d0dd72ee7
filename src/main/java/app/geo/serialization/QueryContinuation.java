package app.geo.serialization;

public final class QueryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ComponentEntry entry;
    public Object data;
    public int result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // The sign bit flags a resumed call for query's state machine.
        this.result |= Integer.MIN_VALUE;
        Object value = this.entry.query(null, 0L, this);
        return value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? value : new kotlin.Result<>(value);
    }

    public QueryContinuation(ComponentEntry componentEntry, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.entry = componentEntry;
    }
}
