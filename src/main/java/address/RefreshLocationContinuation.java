/*
 * Holds the last result of a paused AddressRepository.loadCachedAddresses call and re-enters that
 * method with itself as the continuation.
 */
package address;

import suspending.ContinuationImpl;

public final class RefreshLocationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AddressRepository repository;

    public RefreshLocationContinuation(AddressRepository addressRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = addressRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call; the lower bits still hold the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadCachedAddresses(this);
    }
}
