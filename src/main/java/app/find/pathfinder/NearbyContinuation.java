package app.find.pathfinder;

import app.scanner.Dispatcher;

/**
 * Continuation for Dispatcher.updateTracking; a COROUTINE_SUSPENDED result passes through, and
 * other results are wrapped in kotlin.Result.
 */
public final class NearbyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final Dispatcher owner;

    public NearbyContinuation(Dispatcher dispatcher, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.updateTracking(null, 0L, null, null, this);
        if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new kotlin.Result<>(value);
    }
}
