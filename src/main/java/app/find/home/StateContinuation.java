/*
 * Resumption frame for DeviceViewModel.checkNotifyEnabled, holding the resume value and the step
 * counter.
 */
package app.find.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public int label;
    public final DeviceViewModel owner;
    public Object result;

    public StateContinuation(DeviceViewModel deviceViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = deviceViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption before the frame re-enters checkNotifyEnabled.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkNotifyEnabled(this);
    }
}
