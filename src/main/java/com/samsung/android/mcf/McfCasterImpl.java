/*
 * Client-side caster that turns advertising, scanning, UWB ranging, messaging and handover
 * requests into Bundles and sends them to the service through sendMessage with integer request
 * codes, passing back the result. Boolean methods report success only when sendMessage returns 0,
 * while int methods return its code directly, or 1 when READ_CONTACTS is missing and -1 for
 * requests rejected locally. Callback wrappers are kept as shared state: one messaging wrapper in
 * a field, scan wrappers in the base class's registry, and the handover callback inside the caster
 * callback wrapper. open registers the caster callback's binder, and close or closeInternal stops
 * every feature before unregistering that binder and invalidating the service.
 */
package com.samsung.android.mcf;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.mcf.common.DLog;
import com.samsung.android.mcf.common.Feature;
import com.samsung.android.mcf.common.McfSdkFeature;
import com.samsung.android.mcf.common.Utils;
import com.samsung.android.mcf.discovery.IMcfDeviceDiscoverCallback;
import com.samsung.android.mcf.discovery.McfAdvertiseCallback;
import com.samsung.android.mcf.discovery.McfAdvertiseData;
import com.samsung.android.mcf.discovery.McfDeviceDiscoverCallback;
import com.samsung.android.mcf.discovery.McfScanData;
import com.samsung.android.mcf.discovery.wrapper.McfDeviceDiscoverCallbackWrapper;
import com.samsung.android.mcf.handover.McfHandoverCallback;
import com.samsung.android.mcf.handover.McfHandoverData;
import com.samsung.android.mcf.mcfwrapper.CasterCallbackWrapper;
import com.samsung.android.mcf.messaging.IMcfMessageCallback;
import com.samsung.android.mcf.messaging.McfMessage;
import com.samsung.android.mcf.messaging.McfMessageCallback;
import com.samsung.android.mcf.messaging.wrapper.McfMessageCallbackWrapper;
import com.samsung.android.mcf.ranging.McfUWBRangingCallback;
import com.samsung.android.mcf.ranging.McfUWBRangingConfig;
import com.samsung.android.mcf.ranging.rangingwrapper.McfUWBRangingCallbackWrapper;

class McfCasterImpl extends AbstractClient implements McfCaster {

    /**
     * Non-null only while a messaging server is open; openMessagingServer sets it and
     * closeMessagingServer clears it, so it also acts as the open flag.
     */
    private McfMessageCallbackWrapper mMcfMessageCallbackWrapper;
    /**
     * Wraps the app's CasterCallback and also stores the handover callback; its binder is the one
     * registered by open and unregistered by closeInternal.
     */
    private final CasterCallbackWrapper mCallback;

    @Override
    public boolean setAntennaPairSelection(@NonNull McfUWBRangingCallback rangingCallback,
        int antennaPair) {
        // Both overloads delegate to the base helper with code 216; this one passes a null
        // address.
        return setAntennaPairSelection(216, rangingCallback, antennaPair, null);
    }

    @Override
    public boolean setAntennaPairSelection(@NonNull McfUWBRangingCallback rangingCallback,
        int antennaPair, String address) {
        return setAntennaPairSelection(216, rangingCallback, antennaPair, address);
    }

    public McfCasterImpl(@NonNull Context context, int myId, @Nullable CasterCallback callback,
        IMcfService service, StatusListener listener) {
        super(context, myId, "McfCasterImpl", service, listener);
        // The wrapper forwards service state changes to mCallbackMonitor and, through the lambda,
        // asks the base class to clear UWB ranging callbacks for a service id and error code.
        mCallback = new CasterCallbackWrapper(callback,
            mCallbackMonitor::onCatchMcfServiceStateChanged,
            (serviceId, errorCode) -> super.checkStateClearAllUWBRangingCallback(serviceId, errorCode));
    }

    private static boolean isContactOnlyAdvertiseData(@NonNull McfAdvertiseData data) {
        // An access permission of 1 is what makes startAdvertise, registerAdvertiseData and
        // updateAdvertiseData demand READ_CONTACTS.
        return data.getAccessPermission() == 1;
    }

    private void stopAllHandover() {
        // stopHandover is only sent while a callback is registered; the callback is then cleared
        // whether or not the send succeeded.
        if (mCallback.getMcfHandoverCallback() != null) {
            stopHandover();
        }
        mCallback.setMcfHandoverCallback(null);
    }

    private void stopMessaging() {
        if (mMcfMessageCallbackWrapper != null) {
            // Passing the wrapper's own callback makes the match check in closeMessagingServer
            // succeed, so no mismatch warning is logged.
            closeMessagingServer(mMcfMessageCallbackWrapper.getMyCallback());
        }
    }

    @Override
    public void close() {
        // Base close runs first, then the feature teardown in closeInternal.
        super.close();
        closeInternal();
    }

    @Override
    public void closeInternal() {
        DLog.i(TAG, "closeInternal", "");
        // Each feature is stopped before the callback is unregistered with code 2, and
        // invalidateService runs only after every request has been sent; code 201 is the same one
        // stopAdvertise uses.
        stopAllAdvertise(201);
        stopAllScan(212);
        stopAllUWBRanging(214);
        stopMessaging();
        stopAllHandover();
        Bundle msg = new Bundle();
        msg.putBinder("callback", mCallback.asBinder());
        int ret = sendMessage(2, msg);
        // A failed unregister is only logged, and the service is still invalidated.
        if (ret != 0) {
            DLog.w(TAG, "closeInternal", "failed");
        }
        invalidateService();
    }

    @Override
    public boolean closeMessagingServer(@NonNull McfMessageCallback callback) {
        if (mMcfMessageCallbackWrapper == null) {
            DLog.w(TAG, "closeMessagingServer", "not opened");
            return false;
        }
        DLog.i(TAG, "closeMessagingServer", "");
        // A mismatched callback does not stop the close: the single open server is closed anyway.
        if (!mMcfMessageCallbackWrapper.isMyCallback(callback)) {
            DLog.w(TAG, "closeMessagingServer", "callback is not matched. but, close server");
        }

        // The field is cleared before sending, so even if sendMessage fails the instance counts as
        // closed and openMessagingServer can be called again; the return value reflects only the
        // send.
        IMcfMessageCallback.Stub currentCallbackWrapper = mMcfMessageCallbackWrapper;
        mMcfMessageCallbackWrapper = null;
        Bundle msg = new Bundle();
        msg.putBinder("MessageCallback", currentCallbackWrapper.asBinder());
        int ret = sendMessage(218, msg);
        return (ret == 0);
    }

    @Override
    public boolean confirmUWBRanging(
        @NonNull McfUWBRangingCallback rangingCallback,
        @NonNull McfDevice peerDevice, boolean isConfirmed) {

        // Checks run in order: UWB feature, network 2, non-null device, Bluetooth address, then an
        // existing ranging callback; any failure returns false without sending anything.
        if (!Feature.supportUWBRanging("confirmUWBRanging")) {
            return false;
        }

        if (!isNetworkEnabled(2)) {
            return false;
        }

        if (peerDevice == null) {
            DLog.e(TAG, "confirmUWBRanging", "device should not be null");
            return false;
        }

        String peerBTaddress = peerDevice.getBluetoothAddress();
        if (peerBTaddress == null) {
            DLog.e(TAG, "confirmUWBRanging", "device BT address should not be null");
            return false;
        }

        // A callback with no ranging session started through startUWBRanging yields no wrapper, so
        // the confirmation is ignored.
        McfUWBRangingCallbackWrapper myRangingCallback = getRangingCallback(rangingCallback);
        if (myRangingCallback == null) {
            DLog.w(TAG, "confirmUWBRanging", "Ignore - not started");
            return false;
        }

        DLog.i(TAG, "confirmRanging", "");

        Bundle msg = new Bundle();
        // The service id comes from the ranging wrapper rather than from getMyId.
        msg.putInt("serviceID", myRangingCallback.getBleSID());
        msg.putBinder("rangingCallback", myRangingCallback.asBinder());
        msg.putString("deviceAddr", peerBTaddress);
        msg.putBoolean("confirm", isConfirmed);

        int ret = sendMessage(215, msg);
        return (ret == 0);
    }

    @Override
    public boolean enableUwbAsync() {
        return enableUwbAsync(220);
    }

    public boolean isMine(int callerID, CasterCallback callback) {
        // Both the caller id and the callback must match; a matching id with a different callback
        // gives false.
        if (!isMyId(callerID)) {
            return false;
        }
        return mCallback.isMyCallback(callback);
    }

    @Override
    public int open() {
        DLog.i(TAG, "open", "");
        Bundle msg = new Bundle();
        msg.putBinder("callback", mCallback.asBinder());
        // The service's status code is returned unchanged, with no local rollback.
        return sendMessage(1, msg);
    }

    @Override
    public boolean openMessagingServer(@NonNull McfMessageCallback callback) {
        if (!Feature.isSupportFeature(McfSdkFeature.Messaging)) {
            return false;
        }
        // Only one server per instance: a second call returns false until closeMessagingServer
        // runs.
        if (mMcfMessageCallbackWrapper != null) {
            DLog.e(TAG, "openMessagingServer", "Ignore - app can open only 1 Messaging server");
            return false;
        }

        DLog.i(TAG, "openMessagingServer", "");
        mMcfMessageCallbackWrapper = new McfMessageCallbackWrapper(callback);
        Bundle msg = new Bundle();
        msg.putInt("serviceID", getMyId());
        msg.putBinder("MessageCallback", mMcfMessageCallbackWrapper.asBinder());

        int ret = sendMessage(217, msg);
        // On failure the wrapper is dropped so the instance is not left looking opened.
        if (ret != 0) {
            mMcfMessageCallbackWrapper = null;
        }
        return (ret == 0);
    }

    @Override
    public int registerAdvertiseData(@NonNull McfScanData scan,
        @NonNull McfAdvertiseData advData, @NonNull McfDeviceDiscoverCallback callback) {
        // For example, data with access permission 1 and no READ_CONTACTS grant returns 1 before
        // any duplicate or scan-mode check.
        if (isContactOnlyAdvertiseData(advData)
            && hasNoPermission(Manifest.permission.READ_CONTACTS)) {
            DLog.w(TAG, "registerAdvertiseData", "Need READ_CONTACTS permission");
            return 1;
        }

        if (getScanCallback(callback) != null) {
            DLog.w(TAG, "registerAdvertiseData", "Ignore - already registered");
            return -1;
        }

        // Scan mode 3, which the log calls low latency, is rejected with -1.
        if (scan.getBundle()
            .getInt("scanMode") == 3) { // Scan Mode
            DLog.w(TAG, "registerAdvertiseData", "Ignore - This API don't support Low_Latency Scan");
            return -1;
        }
        // Both timeouts are forced to 0 whatever the caller set.
        scan.setTimeout(0);
        advData.setTimeout(0);

        DLog.i(TAG, "registerAdvertiseData", "");
        McfDeviceDiscoverCallbackWrapper callbackWrapper =
            new McfDeviceDiscoverCallbackWrapper(callback);
        // A false from putScanCallback is treated as a duplicate registration too.
        if (!putScanCallback(callback, callbackWrapper)) {
            DLog.w(TAG, "registerAdvertiseData", "Ignore - already registered");
            return -1;
        }

        // The advertise bundle is built on top of the scan bundle, so one message carries both.
        Bundle msg = advData.getBundle(scan.getBundle());
        msg.putBinder("deviceCallback", callbackWrapper.asBinder());

        int ret = sendMessage(203, msg);
        // If the send fails, the registered wrapper is removed so a later retry is not seen as a
        // duplicate.
        if (ret != 0) {
            removeScanCallback(callback);
        }
        return ret;
    }

    @Override
    public boolean registerHandoverCallback(@NonNull McfHandoverCallback handoverCallback) {
        // Only one handover callback is kept; unregisterHandoverCallback must run before another
        // can be set.
        if (mCallback.getMcfHandoverCallback() != null) {
            DLog.w(TAG, "registerHandoverCallback", "already registered");
            return false;
        }
        mCallback.setMcfHandoverCallback(handoverCallback);
        return true;
    }

    @Override
    public boolean sendHandoverResponse(
        @NonNull McfHandoverData handoverData, boolean isAllowed) {
        // Responding needs a registered handover callback, even though the message itself does not
        // carry it.
        if (mCallback.getMcfHandoverCallback() == null) {
            DLog.w(TAG, "sendHandoverResponse", "Ignore - callback is null");
            return false;
        }
        Bundle msg = handoverData.getBundle();
        // The allow flag is added to the bundle from handoverData, and the connection type goes as
        // a separate argument.
        msg.putBoolean("allow", isAllowed);

        int ret = sendMessage(205,
            handoverData.getConnectionType(),
            msg);

        return (ret == 0);
    }

    @Override
    @SuppressWarnings({"SameParameterValue"})
    public boolean sendResponseMessage(@NonNull McfMessage message,
        @NonNull McfMessageCallback callback) {
        // Both a registered wrapper and a matching callback are needed; otherwise false is
        // returned without sending.
        if (mMcfMessageCallbackWrapper == null) {
            DLog.w(TAG, "sendResponseMessage", "Ignore - not opened");
            return false;
        }
        if (!mMcfMessageCallbackWrapper.isMyCallback(callback)) {
            DLog.w(TAG, "sendResponseMessage", "Ignore - callback is not matched");
            return false;
        }
        DLog.i(TAG, "sendResponseMessage", "");
        Bundle msg = new Bundle();
        // The message writes its fields into msg, and the messaging wrapper's binder is added
        // alongside them.
        message.getBundle(msg);
        msg.putBinder("MessageCallback", mMcfMessageCallbackWrapper.asBinder());

        int ret = sendMessage(219, msg);
        return (ret == 0);
    }

    @Override
    public int startAdvertise(@NonNull McfAdvertiseData advertiseData,
        @NonNull McfAdvertiseCallback callback) {
        // The same permission check as registerAdvertiseData, returning 1 before delegating with
        // code 200.
        if (isContactOnlyAdvertiseData(advertiseData)
            && hasNoPermission(Manifest.permission.READ_CONTACTS)) {
            DLog.w(TAG, "startAdvertise", "Need READ_CONTACTS permission");
            return 1;
        }
        return startAdvertise(200, advertiseData, callback);
    }

    @Override
    public int startScan(@NonNull McfScanData scanData,
        @NonNull McfDeviceDiscoverCallback callback) {
        // Scanning goes through the base class helper with code 211; stopScan uses 212, as does
        // closeInternal.
        return startScan(211, scanData, callback);
    }

    @Override
    public boolean startUWBRanging(@NonNull McfUWBRangingCallback rangingCallback,
        @NonNull McfUWBRangingConfig rangingConfig) {
        // The final true is passed through to the base helper along with code 213.
        return startUWBRanging(213, rangingCallback,
            rangingConfig, true);
    }

    @Override
    public int stopAdvertise(@NonNull McfAdvertiseCallback callback) {
        return stopAdvertise(201, callback);
    }

    @Override
    public boolean stopHandover() {
        // Without a registered handover callback nothing is sent and false is returned.
        if (mCallback.getMcfHandoverCallback() == null) {
            DLog.w(TAG, "stopHandover", "Ignore - callback is null");
            return false;
        }

        Bundle msg = new Bundle();
        // The service id is derived from this client's id by Utils.getBleServiceId with the flags
        // true and false.
        msg.putInt("serviceID",
            Utils.getBleServiceId(getMyId(), true, false));

        int ret = sendMessage(206, msg);
        return (ret == 0);
    }

    @Override
    public int stopScan(@NonNull McfDeviceDiscoverCallback callback) {
        return stopScan(212, callback);
    }

    @Override
    public boolean stopUWBRanging(@NonNull McfUWBRangingCallback rangingCallback) {
        return stopUWBRanging(214, rangingCallback);
    }

    @Override
    public String toString() {
        // The caster callback's description is included in the base class's string.
        return super.toString(mCallback.toString());
    }

    @Override
    public int unregisterAdvertiseData(@NonNull McfDeviceDiscoverCallback callback) {
        IMcfDeviceDiscoverCallback.Stub binderCallback = getScanCallback(callback);
        if (binderCallback == null) {
            DLog.w(TAG, "unregisterAdvertiseData", "Ignore - not registered");
            return -1;
        }

        DLog.i(TAG, "unregisterAdvertiseData", "");
        // The callback is removed locally before the send, so even if sendMessage fails it stays
        // unregistered and that code is returned.
        removeScanCallback(callback);

        Bundle msg = new Bundle();
        msg.putBinder("deviceCallback", binderCallback.asBinder());

        return sendMessage(204, msg);
    }

    @Override
    public void unregisterHandoverCallback() {
        // A missing callback is only logged; clearing to null happens either way.
        if (mCallback.getMcfHandoverCallback() == null) {
            DLog.w(TAG, "unregisterHandoverCallback", "not registered");
        }
        mCallback.setMcfHandoverCallback(null);
    }

    @Override
    public int updateAdvertiseData(@NonNull McfAdvertiseData advertiseData,
        @NonNull McfDeviceDiscoverCallback callback) {
        // The permission check again comes first, returning 1 ahead of the registration check.
        if (isContactOnlyAdvertiseData(advertiseData)
            && hasNoPermission(Manifest.permission.READ_CONTACTS)) {
            DLog.w(TAG, "updateAdvertiseData", "Need READ_CONTACTS permission");
            return 1;
        }

        IMcfDeviceDiscoverCallback.Stub binderCallback = getScanCallback(callback);
        // Updating requires an earlier registerAdvertiseData with the same callback; otherwise -1
        // is returned.
        if (binderCallback == null) {
            DLog.w(TAG, "updateAdvertiseData", "Ignore - not registered");
            return -1;
        }
        // Only the advertise timeout is reset here, unlike registerAdvertiseData, which also
        // zeroes the scan timeout.
        advertiseData.setTimeout(0);

        DLog.i(TAG, "updateAdvertiseData", "");
        Bundle msg = advertiseData.getBundle();
        msg.putBinder("deviceCallback", binderCallback.asBinder());

        return sendMessage(210, msg);
    }
}
