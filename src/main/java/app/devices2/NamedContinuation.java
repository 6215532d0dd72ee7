/*
 * Keeps the name local of GetDeviceHashIdUseCase.invoke alive across a suspension and calls invoke
 * again with itself when the coroutine resumes.
 */
package app.devices2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NamedContinuation extends ContinuationImpl {
    public String name;

    public Object result;

    public int label;

    public final GetDeviceHashIdUseCase owner;

    public NamedContinuation(final GetDeviceHashIdUseCase owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
