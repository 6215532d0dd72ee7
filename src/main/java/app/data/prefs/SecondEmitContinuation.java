/*
 * Suspension state for WeltaTroStateErrorMapCollector.emit. Label and result are kept between
 * suspend and resume, and resuming re-enters that emit.
 */
package app.data.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondEmitContinuation extends ContinuationImpl {
    int label;
    Object result;
    final WeltaTroStateErrorMapCollector this$0;

    public SecondEmitContinuation(WeltaTroStateErrorMapCollector weltaTro_stateErrorMapCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = weltaTro_stateErrorMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this emit call as a resume instead of a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
