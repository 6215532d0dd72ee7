/*
 * Holds the state of a suspended DeviceListViewModel.loadState call: on resumption, invokeSuspend
 * stores the delivered result, sets the top bit of state and calls loadState again with this
 * continuation and a null argument.
 */
package app.devices;

import coroutines.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public String key;
    public final DeviceListViewModel owner;

    public SuspendingContinuation(DeviceListViewModel deviceListViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = deviceListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return DeviceListViewModel.loadState(this.owner, null, this);
    }
}
