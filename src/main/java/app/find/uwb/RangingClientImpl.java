/*
 * Adapts MCF UWB ranging callbacks to one McfRangingClient. Ranging samples become
 * RangingDataModel objects, and status and error codes become a UwbStatusType stored in the
 * client's uwbStatus. After each update, the result is pushed to every UwbStatusHandler in the
 * client's listeners. UWB parameter changes for tracker devices go to the client's
 * launchSendUwbData.
 */
package app.find.uwb;

import app.log.Logger2;
import app.pathfinder.UwbStatusHandler;
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel;
import com.samsung.android.app.find.domain.model.pathfinder.RangingDataModel;
import com.samsung.android.app.find.domain.model.pathfinder.UwbStatusType;
import com.samsung.android.mcf.McfDevice;
import com.samsung.android.mcf.ranging.McfUWBRangingCallback;
import com.samsung.android.mcf.ranging.McfUWBRangingData;

public final class RangingClientImpl extends McfUWBRangingCallback {

    public final McfRangingClient client;

    public RangingClientImpl(McfRangingClient mcfRangingClient) {
        this.client = mcfRangingClient;
    }

    @Override
    public final void onDataReceived(McfUWBRangingData[] data) {
        double distanceAoaAverage;
        double aoa2Average;
        // Only the first sample in the array is read, so data must hold at least one entry.
        double distance = data[0].getDistance();
        // Antenna pair 1 puts the portrait angle first and the landscape angle second. Any other
        // pair swaps them. For example, with pair 2, portrait 10 and landscape 30, the model gets
        // 30 then 10.
        if (data[0].getAntennaPairInfo() == 1) {
            distanceAoaAverage = data[0].getAoaPortrait();
            aoa2Average = data[0].getAoaLandscape();
        } else {
            distanceAoaAverage = data[0].getAoaLandscape();
            aoa2Average = data[0].getAoaPortrait();
        }
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logInfo("McfRangingClientImpl", "onDataReceived", "P:" + distanceAoaAverage + ", L:" + aoa2Average + ", D:" + distance);
        for (UwbStatusHandler uwbStatusHandler : this.client.listeners) {
            // A new model is built for each listener, so no two handlers share an instance.
            RangingDataModel model = new RangingDataModel(distanceAoaAverage, aoa2Average, distance, RangingDataModel.MeasureType.Uwb);
            // Kind 0 targets a connector; every other kind is a multilateration path finder.
            uwbStatusHandler.onRangingData(model);
        }
    }

    @Override
    public final void onDeviceDiscovered(McfDevice mcfDevice) {
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logDebug("McfRangingClientImpl", "onDeviceDiscovered", "McfDevice:" + mcfDevice);
    }

    @Override
    public final void onStatusChanged(int status, int i2, String str) {
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logWarning("McfRangingClientImpl", "onStatusChanged", "status: " + status);
        McfRangingClient mcfRangingClient = this.client;
        // Only codes 0, 1 and 2 change uwbStatus. Any other code leaves the previous status in
        // place, and listeners are still sent that earlier value.
        if (status == 0) {
            mcfRangingClient.uwbStatus = UwbStatusType.Ready;
        } else if (status == 1) {
            mcfRangingClient.uwbStatus = UwbStatusType.SessionOpenNotRanging;
        } else if (status == 2) {
            mcfRangingClient.uwbStatus = UwbStatusType.Ranging;
        }
        for (UwbStatusHandler uwbStatusHandler : mcfRangingClient.listeners) {
            uwbStatusHandler.onStatusChanged(mcfRangingClient.uwbStatus);
        }
    }

    @Override
    public final void onStatusError(int i) {
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logWarning("McfRangingClientImpl", "onStatusError", "errorCode: " + i);
        McfRangingClient mcfRangingClient = this.client;
        // Codes outside 1 to 9 leave uwbStatus unchanged, but the loop below still reports the
        // current status to every listener.
        switch (i) {
            case 1:
                mcfRangingClient.uwbStatus = UwbStatusType.NotAnswerFromCaster;
                break;
            case 2:
                mcfRangingClient.uwbStatus = UwbStatusType.NotSupported;
                break;
            case 3:
                mcfRangingClient.uwbStatus = UwbStatusType.NotConfirm;
                break;
            case 4:
            // Codes 4 and 9 both map to InvalidStatus, and codes 5, 6 and 8 all map to
            // ConnectionFailed.
            case 9:
                mcfRangingClient.uwbStatus = UwbStatusType.InvalidStatus;
                break;
            case 5:
            case 6:
            case 8:
                mcfRangingClient.uwbStatus = UwbStatusType.ConnectionFailed;
                break;
            case 7:
                mcfRangingClient.uwbStatus = UwbStatusType.BtGattFailed;
                break;
        }
        for (UwbStatusHandler uwbStatusHandler : mcfRangingClient.listeners) {
            uwbStatusHandler.onStatusChanged(mcfRangingClient.uwbStatus);
        }
    }

    @Override
    public final void onUWBParamChanged(String str, byte[] bArr) {
        super.onUWBParamChanged(str, bArr);
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logDebug("McfRangingClientImpl", "onUWBParamChanged", String.valueOf(str));
        McfRangingClient mcfRangingClient = this.client;
        FindingDeviceModel deviceModel = mcfRangingClient.deviceModel;
        // Nothing is sent when no device model is set, when the device is not a tracker (this is
        // logged as an error), or when the byte array is null.
        if (deviceModel != null) {
            if (!deviceModel.isTracker()) {
                Logger2.logError("McfRangingClientImpl", "onUWBParamChanged", "This is not tag device so should not get here");
            } else if (bArr != null) {
                mcfRangingClient.launchSendUwbData(deviceModel, bArr);
            }
        }
    }
}
