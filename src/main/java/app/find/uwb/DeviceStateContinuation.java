/*
 * Carries a suspended call of McfRangingClient.warmUp. On resume it records the incoming value,
 * sets the top bit of label and calls warmUp again with null arguments, passing only itself to
 * carry the call's progress.
 */
package app.find.uwb;

import app.pathfinder.UwbStatusHandler;

import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel;

import fc.Result;

import kc.CoroutineSingletons;

import lc.ContinuationImpl;

public final class DeviceStateContinuation extends ContinuationImpl {
    public FindingDeviceModel device;
    public int label;
    public final McfRangingClient owner;
    public UwbStatusHandler state;
    public Object result;

    public DeviceStateContinuation(McfRangingClient owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= 0x80000000;
        Object openLatency = this.owner.warmUp(null, null, this);
        // A suspension marker goes back to the caller unchanged; any finished value is wrapped in
        // a Result.
        if (openLatency == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return openLatency;
        }
        return new Result<>(openLatency);
    }
}
