/*
 * On resumption it saves the incoming result, flags its label and calls loadItems again with a
 * null first argument and itself, so loadItems can restore its progress from these fields.
 */
package app.find.items;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

/**
 * Resume state for ItemListDataStore.loadItems; its fields keep the values loadItems needs after
 * each suspension.
 */
public final class SuspendCollectContinuation extends ContinuationImpl {
    /**
     * These three slots carry values through a suspension; this class only declares them.
     */
    public Od.A_2 channelState;
    public Flow source;
    public DelegatingFlow collector;
    public Object result;
    public final ItemListDataStore owner;
    /**
     * Records where loadItems resumes; invokeSuspend sets its sign bit before re-entering to mark
     * a resumed call.
     */
    public int label;

    public SuspendCollectContinuation(ItemListDataStore itemListViewModel2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = itemListViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadItems(null, this);
    }
}
