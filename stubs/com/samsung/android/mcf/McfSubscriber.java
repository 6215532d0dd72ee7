// Stand-in for the maker's MCF SDK McfSubscriber interface (not served): the members its client class in the tree
// implements and this app calls.
package com.samsung.android.mcf;

import com.samsung.android.mcf.discovery.KeepDeviceCallback;
import com.samsung.android.mcf.discovery.McfAdvertiseCallback;
import com.samsung.android.mcf.discovery.McfAdvertiseData;
import com.samsung.android.mcf.discovery.McfDeviceDiscoverCallback;
import com.samsung.android.mcf.discovery.McfScanData;
import com.samsung.android.mcf.handover.McfHandoverCallback;
import com.samsung.android.mcf.handover.McfHandoverData;
import com.samsung.android.mcf.messaging.McfMessage;
import com.samsung.android.mcf.messaging.McfMessageCallback;
import com.samsung.android.mcf.ranging.McfUWBRangingCallback;
import com.samsung.android.mcf.ranging.McfUWBRangingConfig;

public interface McfSubscriber {
    int open();
    boolean enableUwbAsync();
    boolean isNetworkEnabled(int transport);
    int startScan(McfScanData scanData, McfDeviceDiscoverCallback callback);
    int stopScan(McfDeviceDiscoverCallback callback);
    int stopScanWithFlush(McfDeviceDiscoverCallback callback);
    int startAdvertise(McfAdvertiseData data, McfAdvertiseCallback callback);
    int stopAdvertise(McfAdvertiseCallback callback);
    boolean keepDiscoveredDevice(McfDevice device, boolean keep, KeepDeviceCallback callback);
    boolean openMessagingClient(McfMessage mcfMessage, McfMessageCallback callback);
    boolean closeMessagingClient(McfMessageCallback callback);
    boolean sendMessage(McfMessage mcfMessage, McfMessageCallback callback);
    boolean getMessagingDeviceRssi(long interval, McfMessageCallback callback);
    boolean startHandover(McfHandoverData handoverData);
    boolean stopHandover();
    boolean registerHandoverCallback(McfHandoverCallback callback);
    void unregisterHandoverCallback();
    boolean setAntennaPairSelection(McfUWBRangingCallback callback, int antennaPair);
    boolean startUWBRanging(McfUWBRangingCallback callback, McfUWBRangingConfig uwbConfig);
    boolean startUWBRanging(McfUWBRangingCallback callback, McfUWBRangingConfig uwbConfig, boolean isAutoSession);
    boolean setTargetUwbParam(McfUWBRangingCallback callback, String address, byte[] uwbParam, int result);
    boolean stopUWBRanging(McfUWBRangingCallback callback);
    void close();
    void closeInternal();

    // UWB checks the ranging client calls; no UWB chip answers here, so AoA is unsupported, UWB is
    // not restricted and enabling it reports success.
    default int checkAoASupport() {
        return 0;
    }

    default int checkUwbRestrict() {
        return 0;
    }

    default int enableUwb() {
        return 0;
    }
}
