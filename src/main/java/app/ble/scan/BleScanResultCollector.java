package app.ble.scan;

import app.smarttag.SmartTagCallbackStub;


import app.bridge.GattConnectionManager;

import kotlin.Unit;

import app.log.Logger2;

import kotlin.jvm.internal.Intrinsics;

import smarttag.sdk.SmartTagManagers;

import app.smarttag.SmartTagClientManager;

import app.util.DeviceIdMasker;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registers a per-device scan callback with the tag client manager, at most once per device id.
 */
public final class BleScanResultCollector {
    public final GattConnectionManager coreAdapter;
    public final LinkedHashMap scanDevices;
    public final CopyOnWriteArrayList listeners;
        public final ConcurrentHashMap pendingDevices;
    /** The last scan result of each device, by device id (SmartTagCallbackStub kind 3 fills it). */
    public final LinkedHashMap results = new LinkedHashMap();

    public BleScanResultCollector(GattConnectionManager coreAdapter) {
        Intrinsics.checkNotNullParameter(coreAdapter, "coreAdapter");
        this.coreAdapter = coreAdapter;
        this.scanDevices = new LinkedHashMap();
        this.listeners = new CopyOnWriteArrayList();
        this.pendingDevices = new ConcurrentHashMap();
        Logger2.log("BleScanResultCollector", "init", ">> HIT <<");
    }

    public final void addScanDevice(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        String tag = "BleScanResultCollector";
        String funcName = "addScanDevice";
        // A duplicate id is only logged, and no second callback is registered.
        if (this.scanDevices.containsKey(deviceId)) {
            boolean enabled = Logger2.enabled;
            // The id is sanitized before it reaches the log.
            Logger2.log(tag, funcName, "already added(deviceId: " + DeviceIdMasker.mask(deviceId, false) + ")");
            return;
        }

        // Each device gets its own callback bound to this collector.
        SmartTagCallbackStub callbackStub = new SmartTagCallbackStub(this);
        GattConnectionManager adapter = this.coreAdapter;
        // The getClass calls act as null checks and throw before anything is dispatched.
        adapter.getClass();
        Logger2.debug("CoreAdapterImpl", "setBleScanCallbackListener", ">> HIT <<");

        SmartTagManagers managers = adapter.tagManager;
        managers.getClass();
        SmartTagClientManager clientManager = managers.lifecycleManager;
        // The holder pairs the client manager, the device id and the callback for dispatch.
                // The call that registers the callback with the tag service is not in the tree; the
        // device is recorded with its callback.
        this.scanDevices.put(deviceId, callbackStub);
    }
}
