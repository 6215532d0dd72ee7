/*
 * Keeps state for a suspended NotifyTimeFlow.emit call. invokeSuspend saves the value, flags label
 * with its sign bit and calls emit again with this object.
 */
package app.data.prefs;

public final class NotifyTimeEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
   final NotifyTimeFlow outer;



    public NotifyTimeEmitContinuation(NotifyTimeFlow notifyTimeFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = notifyTimeFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
