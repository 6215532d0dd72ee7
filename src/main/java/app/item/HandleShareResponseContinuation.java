/*
 * Stores the suspended state of ItemShareRepositoryImpl.handleShareResponseData, including the
 * share operation message it keeps across suspensions. Resuming calls that method again with this
 * object.
 */
package app.item;

import com.samsung.android.app.find.core.model.push.SmpMessage;
import continuations.ContinuationImpl;

public final class HandleShareResponseContinuation extends ContinuationImpl {
    public Object result;
    public final ItemShareRepositoryImpl repository;
    public int label;
    public SmpMessage.SmpShareOperationMessage shareOperationMessage;

    public HandleShareResponseContinuation(ItemShareRepositoryImpl itemShareRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemShareRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Outcome of the awaited call, in place before handleShareResponseData is re-entered.
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.handleShareResponseData(null, this);
    }
}
