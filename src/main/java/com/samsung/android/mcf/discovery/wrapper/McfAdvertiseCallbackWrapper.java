/*
 * Adapts an McfAdvertiseCallback to the IMcfAdvertiseCallback binder stub. It forwards the
 * advertise start and stop ids unchanged. An exception thrown by the app callback is caught and
 * passed to Utils.throwOnMainThread rather than escaping the binder method.
 */
package com.samsung.android.mcf.discovery.wrapper;

import com.samsung.android.mcf.common.Utils;
import com.samsung.android.mcf.discovery.IMcfAdvertiseCallback;
import com.samsung.android.mcf.discovery.McfAdvertiseCallback;

public class McfAdvertiseCallbackWrapper extends IMcfAdvertiseCallback.Stub {
    private final McfAdvertiseCallback mCallback;

    public McfAdvertiseCallbackWrapper(McfAdvertiseCallback callback) {
        mCallback = callback;
    }

    /**
     * Reference identity, not equals: a different but equal callback object returns false.
     */
    public boolean isMyCallback(McfAdvertiseCallback target) {
        return mCallback == target;
    }

    @Override
    public void onAdvertiseStarted(int id) {
        try {
            mCallback.onAdvertiseStarted(id);
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }

    @Override
    public void onAdvertiseStopped(int id) {
        try {
            mCallback.onAdvertiseStopped(id);
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }
}
