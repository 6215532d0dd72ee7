// Stand-in for the maker's MCF SDK McfCaster interface (not served): the members its client class in the tree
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

public interface McfCaster {
    boolean setAntennaPairSelection(McfUWBRangingCallback rangingCallback, int antennaPair);
    boolean setAntennaPairSelection(McfUWBRangingCallback rangingCallback, int antennaPair, String address);
    void close();
    void closeInternal();
    boolean closeMessagingServer(McfMessageCallback callback);
    boolean confirmUWBRanging(McfUWBRangingCallback rangingCallback, McfDevice peerDevice, boolean isConfirmed);
    boolean enableUwbAsync();
    int open();
    boolean openMessagingServer(McfMessageCallback callback);
    int registerAdvertiseData(McfScanData scan, McfAdvertiseData advData, McfDeviceDiscoverCallback callback);
    boolean registerHandoverCallback(McfHandoverCallback handoverCallback);
    boolean sendHandoverResponse(McfHandoverData handoverData, boolean isAllowed);
    boolean sendResponseMessage(McfMessage message, McfMessageCallback callback);
    int startAdvertise(McfAdvertiseData advertiseData, McfAdvertiseCallback callback);
    int startScan(McfScanData scanData, McfDeviceDiscoverCallback callback);
    boolean startUWBRanging(McfUWBRangingCallback rangingCallback, McfUWBRangingConfig rangingConfig);
    int stopAdvertise(McfAdvertiseCallback callback);
    boolean stopHandover();
    int stopScan(McfDeviceDiscoverCallback callback);
    boolean stopUWBRanging(McfUWBRangingCallback rangingCallback);
    int unregisterAdvertiseData(McfDeviceDiscoverCallback callback);
    void unregisterHandoverCallback();
    int updateAdvertiseData(McfAdvertiseData advertiseData, McfDeviceDiscoverCallback callback);
}
