/*
 * Stores the suspended state of ItemHistoryRepositoryImpl.getHistory, keeping a device id and a
 * timestamp across suspensions. Each resume calls getHistory again with this object, so it
 * continues from label.
 */
package app.item;

import continuations.ContinuationImpl;

public final class TimestampContinuation extends ContinuationImpl {
    public String deviceId;
    public Object result;
    public final ItemHistoryRepositoryImpl repository;
    public int label;
    public long timestamp;

    public TimestampContinuation(ItemHistoryRepositoryImpl itemHistoryRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemHistoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.getHistory(null, 0L, this);
    }
}
