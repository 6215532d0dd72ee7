/*
 * Keeps the locals of StDeviceResourceProvider.fetchDevice alive across its suspension points: the
 * provider, the device id and the two RemoteDevice values are saved into and restored from these
 * fields. Resuming stores the result, sets the top bit of labelBits and re-enters fetchDevice with
 * null arguments and this frame.
 */
package app.find.coroutine;

import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteDevice;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchDevicesContinuation extends ContinuationImpl {
    public StDeviceResourceProvider manager;
    public String deviceId;
    public RemoteDevice newDevice;
    public StDeviceResourceProvider self;
    public int labelBits;
    public final StDeviceResourceProvider owner;
    public RemoteDevice device;
    public Object result;

    public FetchDevicesContinuation(StDeviceResourceProvider stDeviceResourceProvider, ContinuationImpl continuation) {
        super(continuation);
        this.owner = stDeviceResourceProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.fetchDevice(null, null, this);
    }
}
