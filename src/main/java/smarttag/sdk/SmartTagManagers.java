/*
 * Groups the nine manager objects that the SDK initializer builds and offers two calls on them.
 * isReady reads the current boolean of the support client's state. setCallback asks the control
 * service manager to run a SmartTagCallbackAction for one device id through
 * useSafeSmartTagSupportService. The fields are set once in the constructor and never changed.
 */
package smarttag.sdk;

import holder.ActionHolder;

import app.smarttag.SmartTagClientManager;
import app.smarttag.SmartTagConnectionManager;
import app.smarttag.SmartTagControlServiceManager;
import app.smarttag.SmartTagDeviceManager;
import app.smarttag.SmartTagRssiManager;
import app.smarttag.SmartTagUtilManager;

import kotlin.jvm.internal.Intrinsics;

import support.ApiClient;

public final class SmartTagManagers {
    public final SmartTagConnectionManager connectionManager;
    public final SmartTagControlServiceManager controlServiceManager;
    public final SmartTagClientManager scanManager;
    public final ActionHolder supportHolder;
    public final SmartTagClientManager pairingManager;
    public final SmartTagRssiManager rssiManager;
    public final SmartTagClientManager lifecycleManager;
    public final SmartTagUtilManager utilManager;
    public final SmartTagDeviceManager deviceManager;

    public SmartTagManagers(SmartTagConnectionManager smartTagConnectionManager, SmartTagControlServiceManager smartTagControlServiceManager, SmartTagClientManager smartTagClientManager, ActionHolder smartTagSupportServiceCallback, SmartTagClientManager smartTagClientManager2, SmartTagRssiManager smartTagRssiManager, SmartTagClientManager smartTagClientManager3, SmartTagUtilManager smartTagUtilManager, SmartTagDeviceManager smartTagDeviceManager) {
        // Only five arguments are null-checked; the three SmartTagClientManager arguments and the
        // ActionHolder are stored without a check.
        Intrinsics.checkNotNullParameter(smartTagConnectionManager, "smartTagConnectionManager");
        Intrinsics.checkNotNullParameter(smartTagControlServiceManager, "smartTagControlServiceManager");
        Intrinsics.checkNotNullParameter(smartTagRssiManager, "smartTagRssiManager");
        Intrinsics.checkNotNullParameter(smartTagUtilManager, "smartTagUtilManager");
        Intrinsics.checkNotNullParameter(smartTagDeviceManager, "smartTagDeviceManager");
        this.connectionManager = smartTagConnectionManager;
        this.controlServiceManager = smartTagControlServiceManager;
        this.scanManager = smartTagClientManager;
        this.supportHolder = smartTagSupportServiceCallback;
        this.pairingManager = smartTagClientManager2;
        this.rssiManager = smartTagRssiManager;
        this.lifecycleManager = smartTagClientManager3;
        this.utilManager = smartTagUtilManager;
        this.deviceManager = smartTagDeviceManager;
    }

    public final boolean isReady() {
        // Requires supportHolder.client to be an ApiClient, as the initializer sets it; another
        // type throws ClassCastException, and a null client or state value throws
        // NullPointerException.
        return ((ApiClient)this.supportHolder.client).state.getValue().booleanValue();
    }

    /**
     * Has the tag service send the characteristic changes of the tag deviceId to callback (the
     * core adapter's handler).
     */
    public final void setCallback(String deviceId, app.smarttag2.SmartTagCallbackMarker callback) {
        // The action is built from deviceId, callback and kind 0 and is handed to the control
        // service manager together with Unit.INSTANCE.
        this.controlServiceManager.useSafeSmartTagSupportService(kotlin.Unit.INSTANCE, new app.smarttag.SmartTagCallbackAction(deviceId, callback, 0));
    }
}
