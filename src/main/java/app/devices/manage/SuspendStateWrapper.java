/*
 * When resumed, keeps the incoming value in result, flags label, and calls
 * source.processDeviceList again with a null first argument and this object, whose public result
 * and label fields that method can read back.
 */
package app.devices.manage;

import app.devicedetail.DispatchingCollector;

// Continuation of the suspending source.processDeviceList call
public final class SuspendStateWrapper extends lc.c_2 {
    public Object result;
    public int label;
    public final DispatchingCollector source;

    public SuspendStateWrapper(DispatchingCollector dispatchingCollector, jc.c_2 continuation) {
        super(continuation);
        this.source = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return source.processDeviceList(null, this);
    }
}
