/*
 * Stores the suspended state of ItemRepositoryImpl.updateE2eEncryption, keeping one value and one
 * flag across suspensions. Resuming calls that method again with this object and false for its
 * boolean argument.
 */
package app.item;

import continuations.ContinuationImpl;

public final class UpdateE2eEncryptionContinuation extends ContinuationImpl {
    public Object savedValue;
    public boolean savedFlag;
    public Object result;
    public final ItemRepositoryImpl repository;
    public int label;

    public UpdateE2eEncryptionContinuation(ItemRepositoryImpl itemRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateE2eEncryption(null, this, false);
    }
}
