/*
 * Keeps the paused state of HistoryRepositoryImpl.checkFirstNotifyTime, which is one long value
 * held across suspension. A resume saves the result, sets the sign bit of label as the resume
 * flag, and re-enters that method with this object.
 */
package app.find.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayContinuation extends ContinuationImpl {
    public long J$0;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ HistoryRepositoryImpl this$0;

    public DelayContinuation(HistoryRepositoryImpl historyRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = historyRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkFirstNotifyTime(this);
    }
}
