/*
 * Holds suspension state for DoneOnboardingFlow.emit. On resumption it stores the delivered value
 * in result, sets the sign bit of label and calls emit again with this object.
 */
package app.data.prefs;

public final class DoneOnboardingEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;

    final DoneOnboardingFlow outer;

    public DoneOnboardingEmitContinuation(DoneOnboardingFlow doneOnboardingFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = doneOnboardingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
