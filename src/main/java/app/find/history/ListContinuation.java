/*
 * Suspension state for DeviceHistoryViewModel.loadDeviceNames. Resuming stores the result, sets
 * the sign bit of label, and calls the static loadDeviceNames with the owner, null and this
 * object.
 */
package app.find.history;

import java.util.List;

import coroutines.Continuation;

public final class ListContinuation extends Continuation {
    public List values;
    public Object result;
    public int label;
    public final DeviceHistoryViewModel owner;

    public ListContinuation(DeviceHistoryViewModel deviceHistoryViewModel, Continuation continuation) {
        super(continuation);
        this.owner = deviceHistoryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DeviceHistoryViewModel.loadDeviceNames(this.owner, null, this);
    }
}
