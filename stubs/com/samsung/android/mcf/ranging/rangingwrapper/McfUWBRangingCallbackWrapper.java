// Stand-in for the maker's MCF SDK ranging callback wrapper (not served): only the members this app
// calls. Forwards the MCF service's binder calls to the app's McfUWBRangingCallback.
package com.samsung.android.mcf.ranging.rangingwrapper;

import android.os.PersistableBundle;

import com.samsung.android.mcf.McfDevice;
import com.samsung.android.mcf.common.Utils;
import com.samsung.android.mcf.ranging.IMcfUWBRangingCallback;
import com.samsung.android.mcf.ranging.McfUWBRangingCallback;
import com.samsung.android.mcf.ranging.McfUWBRangingData;

public class McfUWBRangingCallbackWrapper extends IMcfUWBRangingCallback.Stub {
    private final McfUWBRangingCallback mCallback;
    private final int mBleSID;

    public McfUWBRangingCallbackWrapper(McfUWBRangingCallback callback, int bleSID) {
        mCallback = callback;
        mBleSID = bleSID;
    }

    public int getBleSID() {
        return mBleSID;
    }

    @Override
    public void onConfirmed(int result, byte[] data) {
        try {
            mCallback.onConfirmed(result, data);
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }

    @Override
    public void onDataReceived(McfUWBRangingData[] rangingData) {
        try {
            mCallback.onDataReceived(rangingData);
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }

    @Override
    public void onDeviceDiscovered(PersistableBundle bundle) {
        try {
            mCallback.onDeviceDiscovered(McfDevice.createFrom(bundle));
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }

    @Override
    public void onStatusChanged(int status, int reason, String extra) {
        try {
            mCallback.onStatusChanged(status, reason, extra);
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }

    @Override
    public void onStatusError(int error) {
        try {
            mCallback.onStatusError(error);
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }

    @Override
    public void onUWBParamChanged(String name, byte[] value) {
        try {
            mCallback.onUWBParamChanged(name, value);
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }
}
