package app.find.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of the static syncObtaZoData; only the label and result are kept.
 */
public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ WeltaTroRepositoryImpl this$0;

    public ResultContinuation(WeltaTroRepositoryImpl weltaTroRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = weltaTroRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so the static call reuses this object instead of
        // allocating another.
        this.label |= Integer.MIN_VALUE;
        return WeltaTroRepositoryImpl.syncObtaZoData(this.this$0, this);
    }
}
