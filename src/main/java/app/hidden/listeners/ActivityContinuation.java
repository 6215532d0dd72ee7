/*
 * Holds the suspended state of HiddenActivity.loadState and resumes it: on resume it stores the
 * result, flags the top bit of label and calls loadState again with itself.
 */
package app.hidden.listeners;

import com.samsung.android.app.find.ui.hidden.HiddenActivity;

import continuations.ContinuationImpl;

import internals.ContinuousHolder;

public final class ActivityContinuation extends ContinuationImpl {
    public ContinuousHolder first;
    public final HiddenActivity activity;
    public ContinuousHolder second;
    public Object result;
    public int label;

    public ActivityContinuation(HiddenActivity hiddenActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = hiddenActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flag lets loadState tell a resumption apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return HiddenActivity.loadState(this.activity, this);
    }
}
