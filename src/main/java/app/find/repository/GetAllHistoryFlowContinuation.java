/*
 * Calls HistoryRepositoryImpl.getAllHistoryFlow with this object alone each time invokeSuspend
 * runs, after saving the result and setting the sign bit of label.
 */
package app.find.repository;

public final class GetAllHistoryFlowContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public final HistoryRepositoryImpl this$0;

    public GetAllHistoryFlowContinuation(HistoryRepositoryImpl historyRepositoryImpl, lc.c_2 completion) {
        super(completion);
        this.this$0 = historyRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAllHistoryFlow(this);
    }
}
