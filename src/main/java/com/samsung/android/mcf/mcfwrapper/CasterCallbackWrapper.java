/*
 * Adapts a client CasterCallback into the binder-side ICasterCallback, so that service events
 * reach app code. A state change goes first to the UWB ranging consumer, then to a predicate that
 * may swallow it, and only after that to the client callback. Handover and connection events go to
 * an optional McfHandoverCallback, which is attached later through setMcfHandoverCallback. Device
 * bundles are turned into McfDevice objects before delivery. Any exception raised while handling
 * an event is caught and handed to Utils.throwOnMainThread, so it does not travel back through the
 * binder call.
 */
package com.samsung.android.mcf.mcfwrapper;

import android.os.PersistableBundle;

import com.samsung.android.mcf.CasterCallback;
import com.samsung.android.mcf.ICasterCallback;
import com.samsung.android.mcf.McfDevice;
import com.samsung.android.mcf.common.Utils;
import com.samsung.android.mcf.handover.McfHandoverCallback;

import java.util.function.BiConsumer;
import java.util.function.BiPredicate;

public class CasterCallbackWrapper extends ICasterCallback.Stub {

    private final CasterCallback mCallback;
    private McfHandoverCallback mMcfHandoverCallback;
    private BiPredicate<Integer, Integer> mOnMcfServiceStateChanged;
    private BiConsumer<Integer, Integer> mCheckStateClearAllUWBRangingCallback;

    public CasterCallbackWrapper(CasterCallback callback, BiPredicate<Integer, Integer> onMcfServiceStateChanged, BiConsumer<Integer, Integer> checkStateClearAllUWBRangingCallback) {
        this.mCallback = callback;
        this.mOnMcfServiceStateChanged = onMcfServiceStateChanged;
        this.mCheckStateClearAllUWBRangingCallback = checkStateClearAllUWBRangingCallback;
    }

    public CasterCallback getCasterCallback() {
        return this.mCallback;
    }

    public McfHandoverCallback getMcfHandoverCallback() {
        return this.mMcfHandoverCallback;
    }

    /**
     * Compares by identity, not equals, so only the exact instance given to the constructor
     * matches; a caller can use this to find the wrapper created for a given callback.
     */
    public boolean isMyCallback(CasterCallback other) {
        return this.mCallback == other;
    }

    @Override // com.samsung.android.mcf.ICasterCallback
    @Deprecated
    public void onPilotScanResult(String deviceId, int error) {
    }

    @Override // com.samsung.android.mcf.ICasterCallback
    @Deprecated
    public void onAdvertiseStarted(int result) {
    }

    @Override // com.samsung.android.mcf.ICasterCallback
    @Deprecated
    public void onAdvertiseStopped(int result) {
    }

    @Override // com.samsung.android.mcf.ICasterCallback
    public void onMcfServiceStateChanged(int service, int state) {
        try {
            // Runs for every state event and before the predicate, so the UWB ranging check also
            // sees events that the predicate later swallows.
            this.mCheckStateClearAllUWBRangingCallback.accept(service, state);
            // A true result means the event was consumed here, and the client CasterCallback is
            // not told about it.
            if (this.mOnMcfServiceStateChanged.test(service, state)) {
                return;
            }
            this.mCallback.onMcfServiceStateChanged(service, state);
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }

    @Override // com.samsung.android.mcf.ICasterCallback
    public void onHandoverRequest(int requestType, PersistableBundle device, int handoverSId) {
        try {
            // Handover events are dropped until setMcfHandoverCallback has supplied a target; the
            // same null check guards each handover and connection method below.
            if (this.mMcfHandoverCallback != null) {
                // The arguments are reordered for the client: the device comes first, then
                // requestType, then handoverSId.
                this.mMcfHandoverCallback.onHandoverRequest(McfDevice.createFrom(device), requestType, handoverSId);
            }
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }

    @Override // com.samsung.android.mcf.ICasterCallback
    public void onHandoverResult(PersistableBundle caster, int errorCode) {
        try {
            if (this.mMcfHandoverCallback != null) {
                this.mMcfHandoverCallback.onHandoverResult(McfDevice.createFrom(caster), errorCode);
            }
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }

    @Override // com.samsung.android.mcf.ICasterCallback
    public void onConnectionStateChanged(PersistableBundle device, int state) {
        try {
            if (this.mMcfHandoverCallback != null) {
                this.mMcfHandoverCallback.onConnectionStateChanged(McfDevice.createFrom(device), state);
            }
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }

    @Override // com.samsung.android.mcf.ICasterCallback
    public void onConnectionFailed(PersistableBundle device, int errorCode) {
        try {
            if (this.mMcfHandoverCallback != null) {
                this.mMcfHandoverCallback.onConnectionFailed(McfDevice.createFrom(device), errorCode);
            }
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }

    /**
     * May be called at any time, including with null to stop handover delivery; each later event
     * uses whichever value is set when it arrives.
     */
    public void setMcfHandoverCallback(McfHandoverCallback cb) {
        this.mMcfHandoverCallback = cb;
    }
}
