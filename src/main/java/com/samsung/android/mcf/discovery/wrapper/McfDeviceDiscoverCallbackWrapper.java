package com.samsung.android.mcf.discovery.wrapper;

import android.os.PersistableBundle;

import com.samsung.android.mcf.McfDevice;
import com.samsung.android.mcf.common.Utils;
import com.samsung.android.mcf.discovery.IMcfDeviceDiscoverCallback;
import com.samsung.android.mcf.discovery.McfDeviceDiscoverCallback;

/**
 * Adapts an McfDeviceDiscoverCallback to the IMcfDeviceDiscoverCallback binder stub. Device events
 * arrive as PersistableBundles and are turned into McfDevice objects before they are forwarded
 * with their id. Start and stop events pass the id straight through. Every method wraps its work
 * in the same try/catch, so an exception is handed to Utils.throwOnMainThread instead of leaving
 * the binder method.
 */
public class McfDeviceDiscoverCallbackWrapper extends IMcfDeviceDiscoverCallback.Stub {

    private final McfDeviceDiscoverCallback mCallback;

    public McfDeviceDiscoverCallbackWrapper(McfDeviceDiscoverCallback callback) {
        mCallback = callback;
    }

    /**
     * True only for the exact instance wrapped here, because it compares references.
     */
    public boolean isMyCallback(McfDeviceDiscoverCallback target) {
        return mCallback == target;
    }

    @Override
    public void onDeviceDiscovered(PersistableBundle bundle, int id) {
        try {
            // Conversion happens inside the try, so a bundle that McfDevice.createFrom rejects is
            // reported the same way as a callback failure.
            McfDevice device = McfDevice.createFrom(bundle);
            mCallback.onDeviceDiscovered(device, id);
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }

    @Override
    public void onDeviceRemoved(PersistableBundle bundle, int id) {
        try {
            McfDevice device = McfDevice.createFrom(bundle);
            mCallback.onDeviceRemoved(device, id);
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }

    @Override
    public void onDiscoveryStarted(int id) {
        try {
            mCallback.onDiscoveryStarted(id);
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }

    @Override
    public void onDiscoveryStopped(int id) {
        try {
            mCallback.onDiscoveryStopped(id);
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }
}
