/*
 * Stores the suspended state of ItemShareRepositoryImpl.updateUserOrder, keeping the share
 * operation message across suspensions. Resuming calls updateUserOrder again with this object, so
 * it continues from label.
 */
package app.item;

import com.samsung.android.app.find.core.model.push.SmpMessage;
import continuations.ContinuationImpl;

public final class UpdateUserOrderContinuation extends ContinuationImpl {
    public Object result;
    public final ItemShareRepositoryImpl repository;
    public int label;
    public SmpMessage.SmpShareOperationMessage shareOperationMessage;

    public UpdateUserOrderContinuation(ItemShareRepositoryImpl itemShareRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemShareRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Outcome of the awaited call, set before re-entry.
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateUserOrder(null, this);
    }
}
