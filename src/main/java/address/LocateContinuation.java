/*
 * Holds only the last result of a paused AddressRepository.getAddress call and resumes it by
 * passing itself back as the continuation.
 */
package address;

import suspending.ContinuationImpl;

public final class LocateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AddressRepository repository;

    public LocateContinuation(AddressRepository addressRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = addressRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumed call without disturbing the resume point in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getAddress(null, null, null, null, this);
    }
}
