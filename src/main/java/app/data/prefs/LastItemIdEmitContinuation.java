/*
 * Resumption state for LastItemIdCollector.emit: invokeSuspend records the delivered value, sets
 * the sign bit of label and re-enters emit with this continuation.
 */
package app.data.prefs;

public final class LastItemIdEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
final LastItemIdCollector outer;

    public LastItemIdEmitContinuation(LastItemIdCollector lastItemIdCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = lastItemIdCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
