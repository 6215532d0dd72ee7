/*
 * Stores an AddressKey, a long, two ints and the last result across a pause in
 * AddressRepository.awaitRequest, then resumes that method with itself as continuation.
 */
package address;

import suspending.ContinuationImpl;

public final class AddressResolveContinuation extends ContinuationImpl {
    public AddressKey key;
    public long savedLong;
    public int firstInt;
    public int secondInt;
    public Object result;
    public int label;
    public final AddressRepository repository;

    public AddressResolveContinuation(AddressRepository addressRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = addressRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks re-entry while the lower label bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.repository.awaitRequest(null, this);
    }
}
