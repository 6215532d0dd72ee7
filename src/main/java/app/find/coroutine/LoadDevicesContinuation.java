/*
 * Suspension frame for the static StDeviceResourceProvider.refreshDevices. The state and devices
 * fields carry values across suspensions, and signature serves as the label: its top bit is set on
 * each resume before refreshDevices is re-entered with a null argument and this frame.
 */
package app.find.coroutine;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDevicesContinuation extends ContinuationImpl {
    public Object state;
    public int signature;
    public final StDeviceResourceProvider owner;
    public List devices;
    public Object result;

    public LoadDevicesContinuation(StDeviceResourceProvider stDeviceResourceProvider, ContinuationImpl continuation) {
        super(continuation);
        this.owner = stDeviceResourceProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.signature |= Integer.MIN_VALUE;
        return StDeviceResourceProvider.refreshDevices(this.owner, null, this);
    }
}
