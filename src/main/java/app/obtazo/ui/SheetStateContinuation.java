/*
 * Continuation frame for the static getOwnerTypeForDevice. On resume it stores the value, marks
 * label's top bit, and calls that method again with the owner and itself.
 */
package app.obtazo.ui;

import lc.ContinuationImpl;

public final class SheetStateContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final MainViewModel owner;

    public SheetStateContinuation(MainViewModel mainViewModel, lc.ContinuationImpl continuation) {
        super(continuation);
        this.owner = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.getOwnerTypeForDevice(this.owner, null, this);
    }
}
