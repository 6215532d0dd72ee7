/*
 * Resume state for LbaIntentProcessor.processIntent, with public slots for a Context, change data
 * and two untyped values. invokeSuspend records the result, sets the top bit of label and calls
 * processIntent on the owner with nulls and this object.
 */
package app.util2;

import android.content.Context;

import com.samsung.android.app.find.domain.model.LbaConnectionChangedData;

import coroutines.ContinuationImpl;

public final class ChangeNotifyContinuation extends ContinuationImpl {
    public Context context;
    public LbaConnectionChangedData changedData;
    public Object firstValue;
    public Object secondValue;
    public Object result;
    public int label;
    public final LbaIntentProcessor owner;

    public ChangeNotifyContinuation(LbaIntentProcessor owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.processIntent(null, null, this);
    }
}
