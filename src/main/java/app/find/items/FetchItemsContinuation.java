/*
 * Keeps resume state for the static ItemsDetailViewModel.updateData. On resumption it saves the
 * result, sets the resumed flag on the label and re-enters updateData with a null second argument
 * and this object.
 */
package app.find.items;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchItemsContinuation extends ContinuationImpl {
    /**
     * Holds an ItemDetailModel across a suspension for the resumed method; this class only
     * declares it.
     */
    public ItemDetailModel items;
    public Object result;
    public final ItemsDetailViewModel owner;
    public int label;

    public FetchItemsContinuation(ItemsDetailViewModel itemsDetailViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = itemsDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ItemsDetailViewModel.updateData(this.owner, null, this);
    }
}
