/*
 * Adapts a client SubscribeCallback into the binder-side ISubscribeCallback that the service
 * calls. State changes pass through a UWB ranging consumer and a swallowing predicate before the
 * client sees them. Handover and connection events go to an optional McfHandoverCallback, which is
 * set separately and may be absent. Each incoming PersistableBundle is turned into an McfDevice
 * before it is handed on. Exceptions thrown while handling an event are caught and passed to
 * Utils.throwOnMainThread rather than returned to the binder caller. The discovery and handover
 * start and stop results are accepted but ignored.
 */
package com.samsung.android.mcf.mcfwrapper;

import android.os.PersistableBundle;

import com.samsung.android.mcf.ISubscribeCallback;
import com.samsung.android.mcf.McfDevice;
import com.samsung.android.mcf.SubscribeCallback;
import com.samsung.android.mcf.common.Utils;
import com.samsung.android.mcf.handover.McfHandoverCallback;

import java.util.function.BiConsumer;
import java.util.function.BiPredicate;

public class SubscriberCallbackWrapper extends ISubscribeCallback.Stub {

    private final SubscribeCallback mCallback;
    private McfHandoverCallback mMcfHandoverCallback;
    private BiPredicate<Integer, Integer> mOnMcfServiceStateChanged;
    private BiConsumer<Integer, Integer> mCheckStateClearAllUWBRangingCallback;

    public SubscriberCallbackWrapper(SubscribeCallback callback, BiPredicate<Integer, Integer> onMcfServiceStateChanged, BiConsumer<Integer, Integer> checkStateClearAllUWBRangingCallback) {
        this.mCallback = callback;
        this.mOnMcfServiceStateChanged = onMcfServiceStateChanged;
        this.mCheckStateClearAllUWBRangingCallback = checkStateClearAllUWBRangingCallback;
    }

    public McfHandoverCallback getMcfHandoverCallback() {
        return this.mMcfHandoverCallback;
    }

    public SubscribeCallback getSubscribeCallback() {
        return this.mCallback;
    }

    /**
     * Identity comparison: only the very instance wrapped at construction counts as a match, even
     * if another callback would be equal to it.
     */
    public boolean isMyCallback(SubscribeCallback other) {
        return this.mCallback == other;
    }

    @Override // com.samsung.android.mcf.ISubscribeCallback
    @Deprecated
    public void onPilotAdvertiseStarted(int result) {
    }

    @Override // com.samsung.android.mcf.ISubscribeCallback
    @Deprecated
    public void onPilotAdvertiseStopped(int result) {
    }

    /**
     * Discovery and handover start or stop results arrive here with a result code, but nothing is
     * done with them and the client is not called.
     */
    @Override // com.samsung.android.mcf.ISubscribeCallback
    public void onDiscoveryStarted(int result) {
    }

    @Override // com.samsung.android.mcf.ISubscribeCallback
    public void onDiscoveryStopped(int result) {
    }

    @Override // com.samsung.android.mcf.ISubscribeCallback
    public void onHandoverStarted(int result) {
    }

    @Override // com.samsung.android.mcf.ISubscribeCallback
    public void onHandoverStopped(int result) {
    }

    @Override // com.samsung.android.mcf.ISubscribeCallback
    public void onMcfServiceStateChanged(int service, int state) {
        try {
            // Called first and for every state event, so the UWB ranging check runs even when the
            // predicate below swallows the event.
            this.mCheckStateClearAllUWBRangingCallback.accept(service, state);
            // When the predicate returns true, the event stops here and
            // SubscribeCallback.onMcfServiceStateChanged is skipped.
            if (this.mOnMcfServiceStateChanged.test(service, state)) {
                return;
            }
            this.mCallback.onMcfServiceStateChanged(service, state);
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }

    @Override // com.samsung.android.mcf.ISubscribeCallback
    public void onReceiveHandoverResponse(PersistableBundle caster, int handoverSId) {
        try {
            // Without a handover callback the response is dropped silently; the remaining handover
            // and connection methods use the same guard.
            if (this.mMcfHandoverCallback != null) {
                this.mMcfHandoverCallback.onReceiveHandoverResponse(McfDevice.createFrom(caster), handoverSId);
            }
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }

    @Override // com.samsung.android.mcf.ISubscribeCallback
    public void onHandoverResult(PersistableBundle caster, int errorCode) {
        try {
            if (this.mMcfHandoverCallback != null) {
                this.mMcfHandoverCallback.onHandoverResult(McfDevice.createFrom(caster), errorCode);
            }
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }

    @Override // com.samsung.android.mcf.ISubscribeCallback
    public void onConnectionStateChanged(PersistableBundle device, int state) {
        try {
            if (this.mMcfHandoverCallback != null) {
                this.mMcfHandoverCallback.onConnectionStateChanged(McfDevice.createFrom(device), state);
            }
        } catch (Exception e) {
            Utils.throwOnMainThread(e);
        }
    }

    @Override // com.samsung.android.mcf.ISubscribeCallback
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
     * No check is made on the value; passing null turns off handover and connection delivery for
     * all later events.
     */
    public void setMcfHandoverCallback(McfHandoverCallback cb) {
        this.mMcfHandoverCallback = cb;
    }
}
