// Stand-in for the maker's MCF SDK BLE adapter client (not served): only the members its callers in
// the tree use. The BLE provider is part of the MCF service, another app; this client opens a
// session with it through the same message channel as the subscriber and caster clients.
package com.samsung.android.mcf;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.mcf.ble.BleAdapterCallback;
import com.samsung.android.mcf.common.DLog;

class McfBleAdapterImpl extends AbstractClient implements McfBleAdapter {
    private final BleAdapterCallback mCallback;

    McfBleAdapterImpl(Context context, int serviceId, BleAdapterCallback callback, IMcfService service,
            AbstractClient.StatusListener listener) {
        super(context, serviceId, "McfBleAdapterImpl", service, listener);
        mCallback = callback;
    }

    public boolean isMine(int serviceId, BleAdapterCallback callback) {
        return isMyId(serviceId) && mCallback == callback;
    }

    @Override
    public int open() {
        DLog.i(this.TAG, "open", "");
        return sendMessage(3, new Bundle());
    }

    @Override
    public void closeInternal() {
        DLog.i(this.TAG, "closeInternal", "");
        if (sendMessage(4, new Bundle()) != 0) {
            DLog.w(this.TAG, "closeInternal", "failed");
        }
        invalidateService();
    }
}
