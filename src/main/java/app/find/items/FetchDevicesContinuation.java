/*
 * Keeps resume state for the static ItemsDetailViewModel.updateLostModeInfo. On resumption it
 * records the result, flags the label and calls the method again with a null second argument and
 * itself, so it picks up where it suspended.
 */
package app.find.items;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchDevicesContinuation extends ContinuationImpl {
    /**
     * A slot the resumed method can use to keep a value across a suspension; nothing in this class
     * reads it.
     */
    public Object items;
    public Object result;
    public final ItemsDetailViewModel owner;
    public int label;

    public FetchDevicesContinuation(ItemsDetailViewModel itemsDetailViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = itemsDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ItemsDetailViewModel.updateLostModeInfo(this.owner, null, this);
    }
}
