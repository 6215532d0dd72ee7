/*
 * Adapts a KeepDeviceCallback to the IKeepDeviceCallback binder stub. Each incoming call turns the
 * PersistableBundle into an McfDevice and forwards it with the cause code. Any exception is caught
 * here, so it never returns through the binder call.
 */
package com.samsung.android.mcf.discovery.wrapper;

import android.os.PersistableBundle;

import com.samsung.android.mcf.McfDevice;
import com.samsung.android.mcf.common.Utils;
import com.samsung.android.mcf.discovery.IKeepDeviceCallback;
import com.samsung.android.mcf.discovery.KeepDeviceCallback;

public class KeepDeviceCallbackWrapper extends IKeepDeviceCallback.Stub {

    private final KeepDeviceCallback mCallback;

    public KeepDeviceCallbackWrapper(KeepDeviceCallback callback) {
        mCallback = callback;
    }

    /**
     * Compares by reference, so only the very instance given to the constructor matches.
     */
    public boolean isMyCallback(KeepDeviceCallback target) {
        return mCallback == target;
    }

    @Override
    public void onKeepDeviceStateCallback(PersistableBundle bundle, int cause) {
        try {
            McfDevice device = McfDevice.createFrom(bundle);
            mCallback.onKeepDeviceStateCallback(device, cause);
        } catch (Exception e) {
            // The exception goes to Utils.throwOnMainThread instead of propagating out of this
            // binder method.
            Utils.throwOnMainThread(e);
        }
    }
}
