/*
 * Continuation for RepDeviceViewModel.resolveDeviceId. On resume it saves the value in result,
 * sets the sign bit of state and calls resolveDeviceId again with itself, so the method continues
 * from where it suspended.
 */
package app.find.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public final RepDeviceViewModel owner;
    public Object result;
    public int state;

    public StateContinuation(RepDeviceViewModel repDeviceViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repDeviceViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolveDeviceId(this);
    }
}
