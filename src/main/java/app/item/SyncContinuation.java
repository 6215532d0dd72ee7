/*
 * Stores the suspended state of ItemHistoryRepositoryImpl.processLocations. It keeps a device id,
 * a timestamp, a flag, the history, a status, two location collections and an iterator across
 * suspensions, and resuming calls processLocations again with this object.
 */
package app.item;

import continuations.ContinuationImpl;
import java.util.Collection;
import java.util.Iterator;

public final class SyncContinuation extends ContinuationImpl {
    public Object deviceId;
    public boolean flag;
    public Object history;
    /**
     * Outcome of the awaited call, set before re-entry.
     */
    public Object result;
    public final ItemHistoryRepositoryImpl repository;
    public int label;
    public Collection locations;
    public Collection pendingLocations;
    public Iterator iterator;
    public long timestamp;
    public Object status;

    public SyncContinuation(ItemHistoryRepositoryImpl itemHistoryRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemHistoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.processLocations(null, 0L, null, false, this);
    }
}
