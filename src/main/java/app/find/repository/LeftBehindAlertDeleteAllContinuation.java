/*
 * Sends each resumed result back into LeftBehindAlertRepositoryImpl.deleteAll, which takes only
 * this object, after saving the result and setting the sign bit of label.
 */
package app.find.repository;

public final class LeftBehindAlertDeleteAllContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public final LeftBehindAlertRepositoryImpl this$0;

    public LeftBehindAlertDeleteAllContinuation(LeftBehindAlertRepositoryImpl leftBehindAlertRepositoryImpl, lc.c_2 completion) {
        super(completion);
        this.this$0 = leftBehindAlertRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteAll(this);
    }
}
