/*
 * Resumption frame for LocalItemHistorySource.deleteDirty: invokeSuspend keeps the resumed value,
 * sets the top bit of state and calls deleteDirty again with null, 0 and this frame.
 */
package app.history2;

public final class AddEventContinuation extends lc.c_2 {
    public Object result;
    public int state;
    public final LocalItemHistorySource owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.deleteDirty((String) null, 0L, this);
    }

    public AddEventContinuation(LocalItemHistorySource localItemHistorySource, lc.c_2 continuation) {
        super(continuation);
        this.owner = localItemHistorySource;
    }
}
