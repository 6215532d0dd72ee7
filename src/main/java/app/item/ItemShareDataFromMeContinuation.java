/*
 * Holds the suspended state of ItemShareRepositoryImpl.getItemShareDataFromMe2 and re-enters that
 * method with itself each time it is resumed.
 */
package app.item;

import continuations.ContinuationImpl;

public final class ItemShareDataFromMeContinuation extends ContinuationImpl {
    /**
     * Counter kept across suspensions; nothing in this class changes it.
     */
    public int count;
    public Object result;
    public final ItemShareRepositoryImpl repository;
    public int label;

    public ItemShareDataFromMeContinuation(ItemShareRepositoryImpl itemShareRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemShareRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.getItemShareDataFromMe2(this);
    }
}
