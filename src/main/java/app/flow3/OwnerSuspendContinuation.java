/*
 * Holds the resume state of getDeviceHashId: on resume it stores the value in result, flags the
 * label and calls getDeviceHashId again with itself, returning its result unwrapped.
 */
package app.flow3;

import continuations.BaseContinuation;

/**
 * Continuation state for {@link DeviceIdentityProvider#getDeviceHashId}.
 */
public final class OwnerSuspendContinuation extends BaseContinuation {
    public final DeviceIdentityProvider deviceIdentityProvider;
    public int label;
    public Object result;

    public OwnerSuspendContinuation(DeviceIdentityProvider deviceIdentityProvider, BaseContinuation continuation) {
        super(continuation);
        this.deviceIdentityProvider = deviceIdentityProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit while keeping its lower bits, e.g. 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.deviceIdentityProvider.getDeviceHashId(this);
    }
}
