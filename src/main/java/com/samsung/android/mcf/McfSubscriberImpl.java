/*
 * Implements the subscriber side of a client that drives a remote service. Each call packs its
 * arguments into a Bundle and passes it, with a numeric message code, to the inherited
 * sendMessage. Local maps link app callbacks to the binder wrappers sent to the service. Using
 * these maps, keep and messaging requests refuse duplicate starts and stops of unknown sessions
 * before any message goes out. open registers the wrapped subscriber callback. closeInternal stops
 * scans, advertising, keep entries, ranging, handover and messaging, then unregisters that
 * callback and invalidates the service. The handover callback is stored in the subscriber wrapper,
 * and handover start and stop are refused while it is unset.
 */
package com.samsung.android.mcf;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.mcf.common.DLog;
import com.samsung.android.mcf.common.Feature;
import com.samsung.android.mcf.common.McfSdkFeature;
import com.samsung.android.mcf.common.Utils;
import com.samsung.android.mcf.discovery.IKeepDeviceCallback;
import com.samsung.android.mcf.discovery.IMcfDeviceDiscoverCallback;
import com.samsung.android.mcf.discovery.KeepDeviceCallback;
import com.samsung.android.mcf.discovery.McfAdvertiseCallback;
import com.samsung.android.mcf.discovery.McfAdvertiseData;
import com.samsung.android.mcf.discovery.McfDeviceDiscoverCallback;
import com.samsung.android.mcf.discovery.McfScanData;
import com.samsung.android.mcf.discovery.wrapper.KeepDeviceCallbackWrapper;
import com.samsung.android.mcf.handover.McfHandoverCallback;
import com.samsung.android.mcf.handover.McfHandoverData;
import com.samsung.android.mcf.mcfwrapper.SubscriberCallbackWrapper;
import com.samsung.android.mcf.messaging.McfMessage;
import com.samsung.android.mcf.messaging.McfMessageCallback;
import com.samsung.android.mcf.messaging.wrapper.McfMessageCallbackWrapper;
import com.samsung.android.mcf.ranging.McfUWBRangingCallback;
import com.samsung.android.mcf.ranging.McfUWBRangingConfig;
import com.samsung.android.mcf.ranging.rangingwrapper.McfUWBRangingCallbackWrapper;

import java.util.concurrent.ConcurrentHashMap;

class McfSubscriberImpl extends AbstractClient implements McfSubscriber {
    /**
     * Binder-facing wrapper around the app's SubscribeCallback. Its binder is sent on open and on
     * close, and it also holds the handover callback.
     */
    private final SubscriberCallbackWrapper mCallback;
    /**
     * Links each app KeepDeviceCallback to the wrapper whose binder was sent with message 112. An
     * entry means a keep request is outstanding for that callback.
     */
    private final ConcurrentHashMap<KeepDeviceCallback, KeepDeviceCallbackWrapper> mKeepDeviceCallbackMap;
    /**
     * Links each open messaging callback to its wrapper. sendMessage, getMessagingDeviceRssi and
     * closeMessagingClient check for an entry here before doing anything.
     */
    private final ConcurrentHashMap<McfMessageCallback, McfMessageCallbackWrapper> mMcfMessageCallbackMap;

    public McfSubscriberImpl(Context context, int instanceId, SubscribeCallback callback,
            IMcfService mcfManager, AbstractClient.StatusListener listener) {
        super(context, instanceId, "McfSubscriberImpl", mcfManager, listener);
        // The wrapper gets the monitor's service-state handler and a ClientDispatcher of kind 1.
        // That dispatcher routes two-int callbacks through forwardCheckStateClear to the base
        // class's ranging-callback clearing.
        this.mCallback = new SubscriberCallbackWrapper(callback, mCallbackMonitor::onCatchMcfServiceStateChanged,
                new ClientDispatcher(this, 1));
        this.mKeepDeviceCallbackMap = new ConcurrentHashMap<>();
        this.mMcfMessageCallbackMap = new ConcurrentHashMap<>(8);
    }

    // Entry point used by ClientDispatcher to reach the private instance method.
    public static void forwardCheckStateClear(McfSubscriberImpl impl, int bleSid, int uwbSid) {
        impl.clearAllUWBRangingCallbacks(bleSid, uwbSid);
    }

    private void clearAllUWBRangingCallbacks(int bleSid, int uwbSid) {
        super.checkStateClearAllUWBRangingCallback(bleSid, uwbSid);
    }

    /**
     * Returns true only when both the instance id and the SubscribeCallback match. An id mismatch
     * returns false without checking the callback.
     */
    public boolean isMine(int instanceId, SubscribeCallback callback) {
        if (!isMyId(instanceId)) {
            return false;
        }
        return this.mCallback.isMyCallback(callback);
    }

    @Override // com.samsung.android.mcf.McfSubscriber
    public int open() {
        DLog.i(this.TAG, "open", "");
        Bundle data = new Bundle();
        data.putBinder("callback", this.mCallback.asBinder());
        // Message 3 registers the subscriber callback binder, and closeInternal sends message 4
        // with the same binder. Callers elsewhere in this class treat a result of 0 as success.
        return sendMessage(3, data);
    }

    @Override // com.samsung.android.mcf.McfSubscriber
    public boolean enableUwbAsync() {
        return enableUwbAsync(128);
    }

    @Override // com.samsung.android.mcf.McfSubscriber
    public int startScan(McfScanData scanData, McfDeviceDiscoverCallback callback) {
        // Like the other start and stop overrides, this passes the subscriber's message code to
        // the shared base-class implementation.
        return startScan(102, scanData, callback);
    }

    @Override // com.samsung.android.mcf.McfSubscriber
    public int stopScan(McfDeviceDiscoverCallback callback) {
        return stopScan(103, callback);
    }

    @Override // com.samsung.android.mcf.McfSubscriber
    public int stopScanWithFlush(McfDeviceDiscoverCallback callback) {
        // Looks up the wrapper registered by startScan. If none exists, it returns -1 without
        // sending anything.
        IMcfDeviceDiscoverCallback.Stub deviceCallback = getScanCallback(callback);
        if (deviceCallback == null) {
            DLog.w(this.TAG, "stopScanWithFlush", "Ignore - not start");
            return -1;
        }
        DLog.i(this.TAG, "stopScanWithFlush", "");
        // The local entry is removed before sending, so it is gone even if message 104 fails.
        removeScanCallback(callback);
        Bundle data = new Bundle();
        data.putBinder("deviceCallback", deviceCallback.asBinder());
        return sendMessage(104, data);
    }

    @Override // com.samsung.android.mcf.McfSubscriber
    public int startAdvertise(McfAdvertiseData data, McfAdvertiseCallback callback) {
        return startAdvertise(108, data, callback);
    }

    @Override // com.samsung.android.mcf.McfSubscriber
    public int stopAdvertise(McfAdvertiseCallback callback) {
        return stopAdvertise(109, callback);
    }

    @Override // com.samsung.android.mcf.McfSubscriber
    public boolean keepDiscoveredDevice(McfDevice device, boolean keep, KeepDeviceCallback callback) {
        // The lookup decides the outcome: a keep request needs no existing entry, and a release
        // needs one.
        IKeepDeviceCallback.Stub keepDeviceCallback = this.mKeepDeviceCallbackMap.get(callback);
        if (keep) {
            if (keepDeviceCallback != null) {
                DLog.w(this.TAG, "keepDiscoveredDevice", "Ignore- already keep");
                return false;
            }
            KeepDeviceCallbackWrapper callbackWrapper = new KeepDeviceCallbackWrapper(callback);
            // putIfAbsent keeps an entry added by another thread in the meantime, and this call
            // then backs off as a duplicate.
            if (this.mKeepDeviceCallbackMap.putIfAbsent(callback, callbackWrapper) != null) {
                DLog.w(this.TAG, "keepDiscoveredDevice", "Ignore- already keep");
                return false;
            }
            keepDeviceCallback = callbackWrapper;
        } else if (keepDeviceCallback == null) {
            DLog.w(this.TAG, "keepDiscoveredDevice", "Ignore- not keep");
            return false;
        }
        DLog.i(this.TAG, "keepDiscoveredDevice", "keep-" + keep);
        Bundle data = new Bundle();
        data.putString("deviceAddr", device.getBluetoothAddress());
        data.putBoolean("booleanArg", keep);
        data.putBinder("callback", keepDeviceCallback.asBinder());
        int ret = sendMessage(112, data);
        // A failed keep rolls back its entry; a successful release removes the entry.
        if (keep ? ret != 0 : ret == 0) {
            this.mKeepDeviceCallbackMap.remove(callback);
        }
        return ret == 0;
    }

    @Override // com.samsung.android.mcf.McfSubscriber
    public boolean openMessagingClient(McfMessage mcfMessage, McfMessageCallback callback) {
        // Returns false, without logging, when the Messaging feature is unsupported.
        if (!Feature.isSupportFeature(McfSdkFeature.Messaging)) {
            return false;
        }
        // This get is only an early check. The putIfAbsent below is what actually settles a race
        // between two threads opening the same callback.
        McfMessageCallbackWrapper messageCallback = this.mMcfMessageCallbackMap.get(callback);
        if (messageCallback != null) {
            DLog.w(this.TAG, "openMessagingClient", "Ignore - already started");
            return false;
        }
        DLog.i(this.TAG, "openMessagingClient", "");
        McfMessageCallbackWrapper callbackWrapper = new McfMessageCallbackWrapper(callback);
        if (this.mMcfMessageCallbackMap.putIfAbsent(callback, callbackWrapper) != null) {
            DLog.w(this.TAG, "openMessagingClient", "Ignore - already started");
            return false;
        }
        Bundle data = new Bundle();
        // The message writes into the same Bundle before the callback binder is added under
        // "MessageCallback".
        mcfMessage.getBundle(data);
        data.putBinder("MessageCallback", callbackWrapper.asBinder());
        int ret = sendMessage(125, data);
        // A failed open removes the entry, so the same callback can be opened again.
        if (ret != 0) {
            this.mMcfMessageCallbackMap.remove(callback);
        }
        return ret == 0;
    }

    @Override // com.samsung.android.mcf.McfSubscriber
    public boolean closeMessagingClient(McfMessageCallback callback) {
        McfMessageCallbackWrapper messageCallback = this.mMcfMessageCallbackMap.get(callback);
        if (messageCallback == null) {
            DLog.w(this.TAG, "closeMessagingClient", "Ignore - not open");
            return false;
        }
        DLog.i(this.TAG, "closeMessagingClient", "");
        // The entry is removed before message 126 is sent, so the callback counts as closed
        // locally even if the service call fails.
        this.mMcfMessageCallbackMap.remove(callback);
        Bundle data = new Bundle();
        data.putBinder("MessageCallback", messageCallback.asBinder());
        return sendMessage(126, data) == 0;
    }

    @Override // com.samsung.android.mcf.McfSubscriber
    public boolean sendMessage(McfMessage mcfMessage, McfMessageCallback callback) {
        // Only callbacks opened through openMessagingClient can send. The message goes out with
        // code 124 together with that callback's binder.
        McfMessageCallbackWrapper messageCallback = this.mMcfMessageCallbackMap.get(callback);
        if (messageCallback == null) {
            DLog.w(this.TAG, "sendMessage", "Ignore - not open");
            return false;
        }
        DLog.i(this.TAG, "sendMessage", "");
        Bundle data = new Bundle();
        mcfMessage.getBundle(data);
        data.putBinder("MessageCallback", messageCallback.asBinder());
        return sendMessage(124, data) == 0;
    }

    @Override // com.samsung.android.mcf.McfSubscriber
    public boolean getMessagingDeviceRssi(long interval, McfMessageCallback callback) {
        McfMessageCallbackWrapper messageCallback = this.mMcfMessageCallbackMap.get(callback);
        if (messageCallback == null) {
            DLog.w(this.TAG, "getMessagingDeviceRssi", "Ignore - not open");
            return false;
        }
        DLog.i(this.TAG, "getMessagingDeviceRssi", "");
        Bundle data = new Bundle();
        data.putLong("rssiInterval", interval);
        data.putBinder("MessageCallback", messageCallback.asBinder());
        return sendMessage(127, data) == 0;
    }

    @Override // com.samsung.android.mcf.McfSubscriber
    public boolean startHandover(McfHandoverData handoverData) {
        // Handover is refused until registerHandoverCallback has stored a callback in the
        // subscriber wrapper.
        if (this.mCallback.getMcfHandoverCallback() == null) {
            DLog.w(this.TAG, "startHandover", "Ignore - callback is null");
            return false;
        }
        Bundle data = handoverData.getBundle();
        // Uses the three-argument sendMessage overload, passing the connection type alongside the
        // handover Bundle.
        return sendMessage(106, handoverData.getConnectionType(), data) == 0;
    }

    @Override // com.samsung.android.mcf.McfSubscriber
    public boolean stopHandover() {
        if (this.mCallback.getMcfHandoverCallback() == null) {
            DLog.w(this.TAG, "stopHandover", "Ignore - callback is null");
            return false;
        }
        Bundle data = new Bundle();
        // The service id comes from this client's id via Utils.getBleServiceId with flags true and
        // false.
        data.putInt("serviceID", Utils.getBleServiceId(getMyId(), true, false));
        return sendMessage(107, data) == 0;
    }

    @Override // com.samsung.android.mcf.McfSubscriber
    public boolean registerHandoverCallback(McfHandoverCallback callback) {
        // Only one handover callback can be registered at a time. A second registration fails
        // until unregisterHandoverCallback clears the first.
        if (this.mCallback.getMcfHandoverCallback() != null) {
            DLog.w(this.TAG, "registerHandoverCallback", "already registered");
            return false;
        }
        this.mCallback.setMcfHandoverCallback(callback);
        return true;
    }

    @Override // com.samsung.android.mcf.McfSubscriber
    public void unregisterHandoverCallback() {
        // Unregistering when nothing is registered only logs a warning. The callback is cleared
        // either way.
        if (this.mCallback.getMcfHandoverCallback() == null) {
            DLog.w(this.TAG, "unregisterHandoverCallback", "not registered");
        }
        this.mCallback.setMcfHandoverCallback(null);
    }

    @Override // com.samsung.android.mcf.McfSubscriber
    public boolean setAntennaPairSelection(McfUWBRangingCallback callback, int antennaPair) {
        // Passes null as the final argument of the shared implementation.
        return setAntennaPairSelection(122, callback, antennaPair, null);
    }

    @Override // com.samsung.android.mcf.McfSubscriber
    public boolean startUWBRanging(McfUWBRangingCallback callback, McfUWBRangingConfig uwbConfig) {
        // Defaults isAutoSession to true.
        return startUWBRanging(120, callback, uwbConfig, true);
    }

    @Override // com.samsung.android.mcf.McfSubscriber
    public boolean startUWBRanging(McfUWBRangingCallback callback, McfUWBRangingConfig uwbConfig, boolean isAutoSession) {
        return startUWBRanging(120, callback, uwbConfig, isAutoSession);
    }

    @Override // com.samsung.android.mcf.McfSubscriber
    public boolean setTargetUwbParam(McfUWBRangingCallback callback, String address, byte[] uwbParam, int result) {
        // Both the UWB ranging feature check and isNetworkEnabled(2) must pass before anything is
        // looked up.
        if (!Feature.supportUWBRanging("setTargetUwbParam") || !isNetworkEnabled(2)) {
            return false;
        }
        // Ranging must already be started for this callback. Its wrapper supplies the BLE service
        // id sent under "serviceID".
        McfUWBRangingCallbackWrapper rangingCallback = getRangingCallback(callback);
        if (rangingCallback == null) {
            DLog.w(this.TAG, "setTargetUwbParam", "Ignore - not start");
            return false;
        }
        DLog.i(this.TAG, "setTargetUwbParam", "");
        Bundle data = new Bundle();
        data.putInt("serviceID", rangingCallback.getBleSID());
        data.putBinder("rangingCallback", rangingCallback.asBinder());
        data.putString("deviceAddr", address);
        data.putByteArray("rangingUwbParam", uwbParam);
        data.putInt("rangingUwbResult", result);
        return sendMessage(123, data) == 0;
    }

    @Override // com.samsung.android.mcf.McfSubscriber
    public boolean stopUWBRanging(McfUWBRangingCallback callback) {
        return stopUWBRanging(121, callback);
    }

    @Override // com.samsung.android.mcf.AbstractClient, com.samsung.android.mcf.McfSubscriber
    public void close() {
        // Runs the base-class close first, then this class's teardown.
        super.close();
        closeInternal();
    }

    @Override // com.samsung.android.mcf.AbstractClient
    public void closeInternal() {
        DLog.i(this.TAG, "closeInternal", "");
        // stopHandover and closeMessagingClient send their own messages. They therefore run here,
        // before the callback is unregistered with message 4 and before invalidateService.
        stopAllScan(103);
        stopAllAdvertise(109);
        stopAllKeepDiscoveredDevice();
        stopAllUWBRanging(121);
        stopAllHandover();
        stopMessaging();
        Bundle data = new Bundle();
        data.putBinder("callback", this.mCallback.asBinder());
        // A failed unregister is only logged, and invalidateService still runs.
        if (sendMessage(4, data) != 0) {
            DLog.w(this.TAG, "closeInternal", "failed");
        }
        invalidateService();
    }

    private void stopAllHandover() {
        if (this.mCallback.getMcfHandoverCallback() != null) {
            // stopHandover is called only while a callback is registered, because it returns false
            // otherwise. The callback is then cleared regardless.
            stopHandover();
        }
        this.mCallback.setMcfHandoverCallback(null);
    }

    private void stopAllKeepDiscoveredDevice() {
        // Drops the local keep entries only. No release message 112 is sent for them.
        this.mKeepDeviceCallbackMap.clear();
    }

    private void stopMessaging() {
        // closeMessagingClient removes each entry while the key set is being iterated, which
        // ConcurrentHashMap's weakly consistent iterators allow. The clear below then drops any
        // entry added in the meantime.
        for (McfMessageCallback messageCallback : this.mMcfMessageCallbackMap.keySet()) {
            closeMessagingClient(messageCallback);
        }
        this.mMcfMessageCallbackMap.clear();
    }

    @Override // com.samsung.android.mcf.AbstractClient
    public String toString() {
        // Passes the wrapper's description to the base-class formatter.
        return super.toString(this.mCallback.toString());
    }
}
