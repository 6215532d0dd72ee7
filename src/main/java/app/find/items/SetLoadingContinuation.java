/*
 * Resume state for ItemsDetailViewModel.setNotifyMeWhenFound. When resumed, it saves the result,
 * sets the resumed bit on label and calls that method again with false and itself, so the method
 * continues from the state kept here.
 */
package app.find.items;

import app.crypto.DecryptResult;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetLoadingContinuation extends ContinuationImpl {
    /**
     * flow and loading are slots the resumed method can fill before suspending and read back
     * after; nothing in this class reads them.
     */
    public boolean flow;
    public DecryptResult loading;
    public Object result;
    public final ItemsDetailViewModel owner;
    public int label;

    public SetLoadingContinuation(ItemsDetailViewModel itemsDetailViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = itemsDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setNotifyMeWhenFound(false, this);
    }
}
