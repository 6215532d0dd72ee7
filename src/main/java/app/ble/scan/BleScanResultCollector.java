package app.ble.scan;

import account.SaCallbackStub;

import binding.ConstraintHolder;

import app.bridge.GattConnectionManager;

import lang.Unit;

import logging.Logger2;

import app.reflect2.Intrinsics;

import smarttag.sdk.SmartTagManagers;

import app.smarttag.SmartTagClientManager;

import app.sync.util.AckSender;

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
            Logger2.log(tag, funcName, "already added(deviceId: " + AckSender.sanitizeForLog(deviceId) + ")");
            return;
        }

        // Each device gets its own callback bound to this collector.
        SaCallbackStub callbackStub = new SaCallbackStub(this);
        GattConnectionManager adapter = this.coreAdapter;
        // The getClass calls act as null checks and throw before anything is dispatched.
        adapter.getClass();
        Logger2.debug("CoreAdapterImpl", "setBleScanCallbackListener", ">> HIT <<");

        SmartTagManagers managers = adapter.tagManager;
        managers.getClass();
        SmartTagClientManager clientManager = managers.lifecycleManager;
        // The holder pairs the client manager, the device id and the callback for dispatch.
        ConstraintHolder holder = new ConstraintHolder(clientManager, deviceId, callbackStub);
        clientManager.dispatch(Unit.INSTANCE, holder);
    }
}
