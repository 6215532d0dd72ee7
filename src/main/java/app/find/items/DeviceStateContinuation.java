/*
 * Holds resume state for ItemsDetailViewModel.isNotifyMeWhenFoundPopupDisplayed. When resumed, it
 * stores the incoming result, marks its label and calls that method again with itself, so the
 * method continues from the saved point.
 */
package app.find.items;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceStateContinuation extends ContinuationImpl {
    public Object result;
    public final ItemsDetailViewModel owner;
    public int label;

    public DeviceStateContinuation(ItemsDetailViewModel itemsDetailViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = itemsDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label follows Kotlin's coroutine convention for a resumed call, telling
        // the re-entered method to reuse this object instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isNotifyMeWhenFoundPopupDisplayed(this);
    }
}
