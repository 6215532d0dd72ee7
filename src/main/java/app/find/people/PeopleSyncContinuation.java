/*
 * Saves two objects and the last result while RoleSyncRepository.syncUserRoles is paused, then
 * re-enters it with itself as continuation.
 */
package app.find.people;

import suspending.ContinuationImpl;

public final class PeopleSyncContinuation extends ContinuationImpl {
    public Object firstSaved;
    public Object secondSaved;
    public Object result;
    public int label;
    public final RoleSyncRepository repository;

    public PeopleSyncContinuation(RoleSyncRepository roleSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = roleSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit to flag a resumed call while keeping the resume point in the lower
        // bits.
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncUserRoles(this);
    }
}
