/*
 * Bridges proximity sessions between ProximityCommandManagerImpl and the per-device channels that
 * carry bytes. Each session event is forwarded as a command tagged with the app id read from
 * ProximityAppIdHolder at call time. Outgoing messages use a transport handle stored per app id
 * and device when one exists, and otherwise a message interface stored per device by onConnected;
 * results are reported through onSendMessage. setTransportHandle attaches a receive callback that
 * turns incoming data into onReceiveMessage and a close into onDisconnected.
 */
package com.samsung.android.mcf.proximity.impl;

import com.samsung.android.mcf.proximity.api.ProximityMessageInterface;
import com.samsung.android.mcf.proximity.api.ProximitySessionManager;
import com.samsung.android.mcf.proximity.api.ProximityTransportHandle;
import com.samsung.android.mcf.proximity.common.DLog;
import com.samsung.android.mcf.proximity.common.Utils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class ProximitySessionManagerImpl implements ProximitySessionManager {
    private static final String TAG = "ProximitySessionManager";

    private final ProximityCommandManagerImpl mProximityCommandManagerImpl;
    /**
     * Keyed by device id alone; filled by the message-interface onConnected and emptied by
     * onDisconnected and destroy.
     */
    private final ConcurrentHashMap<String, ProximityMessageInterface> mProximityMessageInterfaceMap = new ConcurrentHashMap<>(1);
    /**
     * Maps app id to device id to handle, so one device can hold a separate handle per app; inner
     * maps are created on first use and dropped once empty.
     */
    private final ConcurrentHashMap<Integer, ConcurrentHashMap<String, ProximityTransportHandle>> mProximityTransportHandleMap = new ConcurrentHashMap<>(1);
    /**
     * Single thread shared by all receive callbacks registered by this manager.
     */
    private final ExecutorService mReceiveExecutorService = Executors.newSingleThreadExecutor();

    public ProximitySessionManagerImpl(ProximityCommandManagerImpl proximityCommandManagerImpl) {
        mProximityCommandManagerImpl = proximityCommandManagerImpl;
    }

    @Override
    public void destroy() {
        DLog.i(TAG, "destroy", "");

        // Afterwards sendMessage finds no handle and no interface, so each send is reported as
        // failed until new ones are stored.
        mProximityMessageInterfaceMap.clear();
        mProximityTransportHandleMap.clear();
    }

    @Override
    public void close() {
        DLog.i(TAG, "close", "");

    }

    @Override
    public void onConnected(String deviceId, ProximityMessageInterface proximityMessageInterface) {
        DLog.i(TAG, "onConnected", "deviceId: " + DLog.secureDeviceId(deviceId));

        // The app id is read on every event rather than stored, so it follows the holder's current
        // value.
        int appId = ProximityAppIdHolder.getInstance().getAppId();
        mProximityCommandManagerImpl.sendSessionConnectedEventCommand(appId, deviceId);
        mProximityMessageInterfaceMap.put(deviceId, proximityMessageInterface);
    }

    @Override
    public void onConnected(String deviceId, ProximityTransportHandle proximityTransportHandle) {
        DLog.i(TAG, "onConnected", "deviceId: " + DLog.secureDeviceId(deviceId));

        int appId = ProximityAppIdHolder.getInstance().getAppId();
        mProximityCommandManagerImpl.sendSessionConnectedEventCommand(appId, deviceId);
    }

    @Override
    public void onDisconnected(String deviceId, int failReason) {
        DLog.i(TAG, "onDisconnected", "deviceId: " + DLog.secureDeviceId(deviceId) + ", failReason: " + failReason);

        int appId = ProximityAppIdHolder.getInstance().getAppId();
        mProximityCommandManagerImpl.sendSessionDisconnectedEventCommand(appId, deviceId);
        // Only the message-interface entry is removed; a transport handle for the device stays
        // until removeTransportHandle.
        mProximityMessageInterfaceMap.remove(deviceId);
    }

    @Override
    public void onReceiveMessage(String deviceId, byte[] message) {
        DLog.d(TAG, "onReceiveMessage", "message: " + Utils.toHex(message));

        int appId = ProximityAppIdHolder.getInstance().getAppId();
        mProximityCommandManagerImpl.sendReceiveMessageCommand(appId, deviceId, message);
    }

    @Override
    public void onSendMessage(String deviceId, byte[] message, boolean success) {
        DLog.d(TAG, "onSendMessage", "message: " + Utils.toHex(message) + ", success: " + success);

        int appId = ProximityAppIdHolder.getInstance().getAppId();
        mProximityCommandManagerImpl.sendOnSendMessageCommand(appId, deviceId, message, success);
    }

    /**
     * Returns no status: success or failure arrives through onSendMessage. With no handle for the
     * current app id and device and no stored interface, it logs a warning and reports false at
     * once.
     */
    public void sendMessage(String deviceId, byte[] message) {
        DLog.d(TAG, "sendMessage", "deviceId: " + DLog.secureDeviceId(deviceId) + ", message: " + Utils.toHex(message));

        // Prefer the transport handle; fall back to the message interface
        boolean isSent = sendMessage(deviceId, message, success -> onSendMessage(deviceId, message, success));
        if (isSent) {
            return;
        }

        ProximityMessageInterface proximityMessageInterface = mProximityMessageInterfaceMap.get(deviceId);
        if (proximityMessageInterface == null) {
            DLog.w(TAG, "sendMessage", "proximityMessageInterface is null");
            // Reported through the same path as a real send, so the command manager sees a false
            // outcome rather than silence.
            onSendMessage(deviceId, message, false);
            return;
        }

        proximityMessageInterface.sendMessage(deviceId, message, success -> onSendMessage(deviceId, message, success));
    }

    /**
     * True only means sendData was handed the message, not that delivery worked; that outcome goes
     * to the consumer. False means no handle exists for the current app id and device.
     */
    private boolean sendMessage(String deviceId, byte[] message, Consumer<Boolean> consumer) {
        int appId = ProximityAppIdHolder.getInstance().getAppId();

        ProximityTransportHandle transportHandle = getTransportHandle(appId, deviceId);
        if (transportHandle == null) {
            DLog.w(TAG, "sendMessage", "can't find transport handle for deviceId: " + DLog.secureDeviceId(deviceId));
            return false;
        }

        transportHandle.sendData(message, consumer);
        return true;
    }

    /**
     * Each call registers a receive callback on the manager's shared single-thread executor, and a
     * later call for the same app id and device replaces the stored handle.
     */
    public void setTransportHandle(int appId, String deviceId, ProximityTransportHandle transportHandle) {
        DLog.d(TAG, "setTransportHandle", "appId: " + appId + ", deviceId: " + DLog.secureDeviceId(deviceId));

        // The callback keeps deviceId, so its received data and close events are attributed to
        // this device without a lookup.
        ProximityTransportHandleReceiveCallback receiveCallback = new ProximityTransportHandleReceiveCallback(deviceId, transportHandle);
        transportHandle.registerReceiveCallback(mReceiveExecutorService, receiveCallback);
        // computeIfAbsent creates each app's inner map atomically, so concurrent first
        // registrations for one app share one map.
        mProximityTransportHandleMap.computeIfAbsent(appId, ProximitySessionManagerImpl::createTransportMap).put(deviceId, transportHandle);
    }

    /**
     * Mapping function for computeIfAbsent; it ignores the key and returns a new empty map.
     */
    public static ConcurrentHashMap createTransportMap(Integer key) {
        return new ConcurrentHashMap<String, ProximityTransportHandle>();
    }

    public void removeTransportHandle(int appId, String deviceId) {
        DLog.d(TAG, "removeTransportHandle", "appId: " + appId + ", deviceId: " + DLog.secureDeviceId(deviceId));

        // Drops the per-app map once its last handle is removed
        mProximityTransportHandleMap.computeIfPresent(appId, (_appId, transportHandleMap) -> {
            transportHandleMap.remove(deviceId);

            // Example: app 5 holds only device A; removing A empties the map, null is returned and
            // the app 5 entry is deleted. An absent app id runs nothing.
            if (transportHandleMap.isEmpty()) {
                return null;
            }

            return transportHandleMap;
        });
    }

    private ProximityTransportHandle getTransportHandle(int appId, String deviceId) {
        DLog.i(TAG, "getTransportHandle", "appId: " + appId + ", deviceId: " + DLog.secureDeviceId(deviceId));

        ConcurrentHashMap<String, ProximityTransportHandle> transportHandleMap = mProximityTransportHandleMap.get(appId);
        if (transportHandleMap == null) {
            DLog.w(TAG, "getTransportHandle", "No handle for appId: " + appId);
            return null;
        }

        ProximityTransportHandle transportHandle = transportHandleMap.get(deviceId);
        if (transportHandle == null) {
            DLog.w(TAG, "getTransportHandle", "No handle for deviceId: " + DLog.secureDeviceId(deviceId));
            return null;
        }

        return transportHandle;
    }

    /**
     * Bound to one device. Forwards received bytes to onReceiveMessage and a close to
     * onDisconnected; reconnect and disconnect are only logged and leave the device's entries in
     * place.
     */
    public class ProximityTransportHandleReceiveCallback implements ProximityTransportHandle.ReceiveCallback {
        private final String mDeviceId;
        private final ProximityTransportHandle mTransportHandle;

        public ProximityTransportHandleReceiveCallback(String deviceId, ProximityTransportHandle transportHandle) {
            mDeviceId = deviceId;
            mTransportHandle = transportHandle;
        }

        @Override
        public void onReceiveData(byte[] data) {
            DLog.d(TAG, "onReceiveData", "deviceId: " + DLog.secureDeviceId(mDeviceId) + ", data: " + Utils.toHex(data));
            // Goes through the outer onReceiveMessage, so data from a handle reaches the command
            // manager with the current app id, like any other message.
            ProximitySessionManagerImpl.this.onReceiveMessage(mDeviceId, data);
        }

        @Override
        public void onReconnect() {
            DLog.d(TAG, "onReconnect", "deviceId: " + DLog.secureDeviceId(mDeviceId));
        }

        @Override
        public void onDisconnect() {
            DLog.d(TAG, "onDisconnect", "deviceId: " + DLog.secureDeviceId(mDeviceId));
        }

        @Override
        public void onClose() {
            DLog.d(TAG, "onClose", "deviceId: " + DLog.secureDeviceId(mDeviceId));
            // Reason 0 is reported; this removes the message-interface entry but not the transport
            // handle.
            ProximitySessionManagerImpl.this.onDisconnected(mDeviceId, 0);
        }
    }
}
