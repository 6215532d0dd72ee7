package app.find.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of requestWeltaTroStatus; only the label and result are kept.
 */
public final class UpdateContinuation extends ContinuationImpl {
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ WeltaTroRepositoryImpl this$0;

    public UpdateContinuation(WeltaTroRepositoryImpl weltaTroRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = weltaTroRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so both null arguments are ignored and the call
        // continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestWeltaTroStatus(null, null, this);
    }
}
