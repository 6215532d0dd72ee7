/*
 * Adapts a local McfMessageCallback to the IMcfMessageCallback binder stub, so the remote side can
 * deliver message events as PersistableBundles. Each incoming call rebuilds an McfDevice or
 * McfMessage from its bundle and forwards it, with the same context id and code, to the wrapped
 * callback. Any exception is handed to Utils.throwOnMainThread instead of being thrown back into
 * the binder call.
 */
package com.samsung.android.mcf.messaging.wrapper;

import android.os.PersistableBundle;

import com.samsung.android.mcf.McfDevice;
import com.samsung.android.mcf.common.Utils;
import com.samsung.android.mcf.messaging.IMcfMessageCallback;
import com.samsung.android.mcf.messaging.McfMessage;
import com.samsung.android.mcf.messaging.McfMessageCallback;

public class McfMessageCallbackWrapper extends IMcfMessageCallback.Stub {
    private final McfMessageCallback mCallback;

    public McfMessageCallbackWrapper(McfMessageCallback callback) {
        this.mCallback = callback;
    }

    public McfMessageCallback getMyCallback() {
        return this.mCallback;
    }

    public boolean isMyCallback(McfMessageCallback callback) {
        // This compares references, not equals, so only the exact instance given to the
        // constructor matches.
        return this.mCallback == callback;
    }

    @Override // com.samsung.android.mcf.messaging.IMcfMessageCallback
    public void onMessageDeviceStatus(PersistableBundle persistableBundle, int messageContextId, int messageDeviceStatusCode) {
        try {
            this.mCallback.onMessageDeviceStatus(McfDevice.createFrom(persistableBundle), messageContextId, messageDeviceStatusCode);
        } catch (Exception e) {
            // This catch covers both the bundle conversion and the callback itself.
            Utils.throwOnMainThread(e);
        }
    }

    @Override // com.samsung.android.mcf.messaging.IMcfMessageCallback
    public void onMessageResult(PersistableBundle persistableBundle, int messageContextId, int messageResultCode) {
        try {
            this.mCallback.onMessageResult(McfMessage.createFrom(persistableBundle), messageContextId, messageResultCode);
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }

    @Override // com.samsung.android.mcf.messaging.IMcfMessageCallback
    public void onMessageReceived(PersistableBundle persistableBundle) {
        try {
            this.mCallback.onMessageReceived(McfDevice.createFrom(persistableBundle));
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }
}
