/*
 * Suspension state for NotifyTimeCheckCollector.emit. Label and result are kept across a suspend,
 * and resuming calls back into that emit.
 */
package app.data.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FifthEmitContinuation extends ContinuationImpl {
    int label;
    Object result;
    final NotifyTimeCheckCollector this$0;

    public FifthEmitContinuation(NotifyTimeCheckCollector notifyTimeCheckCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = notifyTimeCheckCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the following emit call as a resume, not a new emission.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
