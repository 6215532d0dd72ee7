/*
 * Keeps the suspended state of CriticalUpdateCodeCollector.emit. Label and result survive
 * suspension, and invokeSuspend re-enters that emit.
 */
package app.data.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SixthEmitContinuation extends ContinuationImpl {
    int label;
    Object result;
    final CriticalUpdateCodeCollector this$0;

    public SixthEmitContinuation(CriticalUpdateCodeCollector criticalUpdate_codeCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = criticalUpdate_codeCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells emit this call resumes rather than starts.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
