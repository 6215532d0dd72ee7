/*
 * Holds the suspended state of WeltaTroStateMapCollector.emit. Label and result persist across
 * suspension, and resuming calls that emit again.
 */
package app.data.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FourthEmitContinuation extends ContinuationImpl {
    int label;
    Object result;
    final WeltaTroStateMapCollector this$0;

    public FourthEmitContinuation(WeltaTroStateMapCollector weltaTroState_mapCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = weltaTroState_mapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the re-entry into emit as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
