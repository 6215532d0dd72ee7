/*
 * Holds the suspended state of ItemLocationStore.requestLocations, keeping a List in L$0. Each
 * resume flags label's sign bit and re-enters requestLocations with a null argument and itself.
 */
package app.find.items;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public List L$0;
    public Object result;
    public final ItemLocationStore owner;
    public int label;

    public ListContinuation(ItemLocationStore itemLocationStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = itemLocationStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestLocations(null, this);
    }
}
