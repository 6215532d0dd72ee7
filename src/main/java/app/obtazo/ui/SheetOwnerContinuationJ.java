/*
 * Continuation frame for the view model's awaitSprUpdate. Resuming keeps the value, sets label's
 * top bit, and re-enters awaitSprUpdate.
 */
package app.obtazo.ui;

import lc.ContinuationImpl;

public final class SheetOwnerContinuationJ extends ContinuationImpl {
    public Object result;
    public int label;
    public final MainViewModel owner;

    public SheetOwnerContinuationJ(MainViewModel mainViewModel, lc.ContinuationImpl continuation) {
        super(continuation);
        this.owner = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitSprUpdate(this);
    }
}
