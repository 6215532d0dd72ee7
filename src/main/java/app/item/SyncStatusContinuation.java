/*
 * Stores the suspended state of ItemHistoryRepositoryImpl.syncCandidate, keeping a device id, a
 * list of locations and a sync status model across suspensions. Resuming calls syncCandidate again
 * with this object, so it continues from label.
 */
package app.item;

import com.samsung.android.app.find.core.model.items.ItemHistorySyncStatusModel;
import continuations.ContinuationImpl;
import java.util.List;

public final class SyncStatusContinuation extends ContinuationImpl {
    public String deviceId;
    public List locations;
    /**
     * Outcome of the awaited call, set before re-entry.
     */
    public Object result;
    public final ItemHistoryRepositoryImpl repository;
    public int label;
    public ItemHistorySyncStatusModel status;

    public SyncStatusContinuation(ItemHistoryRepositoryImpl itemHistoryRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemHistoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncCandidate(null, null, this);
    }
}
