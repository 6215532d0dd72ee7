/*
 * Holds the suspended state of ItemLocationStore.updateItemLocation. L$0 to L$2 keep values that
 * method stores between suspensions. Each resume sets label's sign bit and re-enters
 * updateItemLocation with null arguments and itself as continuation.
 */
package app.find.items;

import com.samsung.android.app.find.domain.model.ui.ItemUiModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class ItemContinuation extends ContinuationImpl {
    public ItemUiModel L$0;
    public Object L$1;
    public Function0 L$2;
    public Object result;
    public final ItemLocationStore owner;
    public int label;

    public ItemContinuation(ItemLocationStore itemLocationStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = itemLocationStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateItemLocation(null, null, null, this);
    }
}
