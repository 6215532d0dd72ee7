/*
 * When invokeSuspend runs, it stores the incoming result, sets the sign bit of label and calls
 * LeftBehindAlertRepositoryImpl.addRecommendedLocation again, with null for both leading arguments
 * and this object as the continuation.
 */
package app.find.repository;

public final class AddRecommendedLocationContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public final LeftBehindAlertRepositoryImpl this$0;

    public AddRecommendedLocationContinuation(LeftBehindAlertRepositoryImpl leftBehindAlertRepositoryImpl, lc.c_2 completion) {
        super(completion);
        this.this$0 = leftBehindAlertRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addRecommendedLocation(null, null, this);
    }
}
