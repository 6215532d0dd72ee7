/*
 * Re-enters DeviceShareRepositoryImpl.startDeviceSharing with three nulls, itself and false, holds
 * a saved NetworkDeviceShareData, and wraps any value it finishes with.
 */
package app.find.repository;

import com.samsung.android.app.find.core.network.model.NetworkDeviceShareData;

import java.io.Serializable;

public final class ShareDataContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public NetworkDeviceShareData shareData;
    public final DeviceShareRepositoryImpl owner;

    public ShareDataContinuation(DeviceShareRepositoryImpl repository, lc.ContinuationImpl continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The call's result is held as a Serializable and then checked by identity against
        // COROUTINE_SUSPENDED.
        Serializable returned = owner.startDeviceSharing(null, null, null, this, false);
        // That marker passes through unwrapped; any other value, including null, is wrapped in a
        // new fc.Result.
        if (returned == kc.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return returned;
        }
        return new fc.Result<>(returned);
    }
}
