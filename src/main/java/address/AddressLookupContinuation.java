/*
 * Saves the AddressKey and result of a paused AddressRepository.fetchAddress call and resumes that
 * method by passing itself back as the continuation.
 */
package address;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddressLookupContinuation extends ContinuationImpl {
    public AddressKey key;
    public Object result;
    public int label;
    public final AddressRepository repository;

    public AddressLookupContinuation(AddressRepository addressRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = addressRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call in the sign bit, leaving the resume point in the lower bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchAddress(null, null, null, this);
    }
}
