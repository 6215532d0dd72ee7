/*
 * Carries the suspended state of ItemHistoryRepositoryImpl.syncSecondHalf between suspension
 * points. On resume it stores the incoming value and hands control back to that static method,
 * with itself as the continuation, so the method continues from label.
 */
package app.item;

import continuations.ContinuationImpl;
import java.util.Collection;

public final class CollectionContinuation extends ContinuationImpl {
    /**
     * No code in this class writes the device id, either page or the other values; they hold
     * whatever syncSecondHalf leaves in them before it suspends.
     */
    public String deviceId;
    public Collection firstPage;
    public Object locations;
    public Object savedValue;
    public Object result;
    public Collection secondPage;
    public final ItemHistoryRepositoryImpl repository;
    public int label;

    public CollectionContinuation(ItemHistoryRepositoryImpl itemHistoryRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemHistoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return ItemHistoryRepositoryImpl.syncSecondHalf(this.repository, null, this);
    }
}
