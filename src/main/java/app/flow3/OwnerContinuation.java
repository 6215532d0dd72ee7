/*
 * Holds the resume state of loadAccountId: on resume it stores the value in result, flags the
 * label and calls loadAccountId again with itself, returning its result unwrapped.
 */
package app.flow3;

import continuations.BaseContinuation;

/**
 * Continuation state for {@link DeviceIdentityProvider#loadAccountId}.
 */
public final class OwnerContinuation extends BaseContinuation {
    public final DeviceIdentityProvider deviceIdentityProvider;
    public int label;
    public Object result;

    public OwnerContinuation(DeviceIdentityProvider deviceIdentityProvider, BaseContinuation continuation) {
        super(continuation);
        this.deviceIdentityProvider = deviceIdentityProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit while keeping its lower bits, e.g. 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.deviceIdentityProvider.loadAccountId(this);
    }
}
