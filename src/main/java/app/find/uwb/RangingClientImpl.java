package app.find.uwb;

import kotlinx.coroutines.Dispatchers;
import app.find.pathfinder.MultilaterationPathFinder;
import app.log.Logger2;
import app.pathfinder.UwbConnector;
import app.pathfinder.UwbStatusHandler;
import app.pathfinder2.PathfindingEvent;
import app.ranging.DeviceHolder;
import app.result.ResultFactory;
import app.toa.MultilaterationClient;
import app.toa.ToaManagerHolder;
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel;
import com.samsung.android.app.find.domain.model.pathfinder.RangingDataModel;
import com.samsung.android.app.find.domain.model.pathfinder.RangingDataModelKt;
import com.samsung.android.app.find.domain.model.pathfinder.UwbStatusType;
import com.samsung.android.mcf.McfDevice;
import com.samsung.android.mcf.ranging.McfUWBRangingCallback;
import com.samsung.android.mcf.ranging.McfUWBRangingData;
import com.samsung.uwb.pseudorangemultilateration.toa.ToaManager;

/**
 * Receives ranging callbacks and forwards measurements and status changes to every handler
 * registered on the client.
 */
public final class RangingClientImpl extends McfUWBRangingCallback {

    public final McfRangingClient client;

    public RangingClientImpl(McfRangingClient mcfRangingClient) {
        this.client = mcfRangingClient;
    }

    @Override
    public final void onDataReceived(McfUWBRangingData[] data) {
        double distanceAoaAverage;
        double aoa2Average;
        double distance = data[0].getDistance();
        // Pair info 1 means the portrait angle is primary; otherwise the two angles swap roles, so
        // the model always gets the primary angle first.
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
            // A separate model is built for each handler, so handlers never share one instance.
            RangingDataModel model = new RangingDataModel(distanceAoaAverage, aoa2Average, distance, RangingDataModel.MeasureType.Uwb);
            int i = uwbStatusHandler.kind;
            Object obj = uwbStatusHandler.target;
            // Kind 0 targets a connector; every other kind is treated as a multilateration path
            // finder.
            switch (i) {
                case 0:
                    UwbConnector uwbConnector = (UwbConnector) obj;
                    kotlin.jvm.functions.Function1 listener = uwbConnector.pendingJob;
                    if (listener != null) {
                        listener.invoke(model);
                    }
                    break;
                default:
                    MultilaterationPathFinder multilaterationPathFinder = (MultilaterationPathFinder) obj;
                    // Zero means not yet started; the first measurement records the start time
                    // once.
                    if (multilaterationPathFinder.startedAt == 0L) {
                        multilaterationPathFinder.startedAt = System.currentTimeMillis();
                    }
                    MultilaterationClient multilateralClient = multilaterationPathFinder.multilateralClient;
                    double rangeDistance = model.getDistance();
                    ToaManager toaManager = ((ToaManagerHolder) multilateralClient).toaManager;
                    Object tagPosition;
                    if (toaManager != null) {
                        // The distance is truncated to an int, so 3.9 is fed as 3; -999 fills the
                        // second argument.
                        toaManager.feedInUwbData((int) rangeDistance, -999);
                        tagPosition = toaManager.getTagPosition();
                        if (tagPosition == null) {
                            // A missing position falls back to the origin so the checks below
                            // still get an array.
                            tagPosition = new float[]{0.0F, 0.0F, 0.0F};
                        }
                    } else {
                        tagPosition = ResultFactory.failure("not initialized!");
                    }
                    if (!(tagPosition instanceof kotlin.Result.Failure)) {
                        float[] position = (float[]) tagPosition;
                        // A position rejected by H while a reference exists resets pathfinding and
                        // skips this sample entirely.
                        if (!gc.w_2.H(position) && multilaterationPathFinder.referenceVector != null) {
                            multilaterationPathFinder.clearPathFinding(PathfindingEvent.DestinationReset);
                            continue;
                        }
                        // The reference is replaced only when the new position passes H and z
                        // against the current reference.
                        if (gc.w_2.H(position) && gc.w_2.z(position, multilaterationPathFinder.referenceVector)) {
                            Logger2 logger24 = Logger2.INSTANCE;
                            Logger2.logInfo("MultilaterationPathFinderImpl", "feedInUwbData", "destination changed: " + gc.w_2.S(multilaterationPathFinder.referenceVector) + " -> " + gc.w_2.S(position));
                            multilaterationPathFinder.referenceVector = position;
                        }
                    }
                    // Invalid distances still update the position above but are not sent to the
                    // listener.
                    if (RangingDataModelKt.hasInvalidDistance(model)) {
                        continue;
                    }
                    DeviceHolder dataListener = multilaterationPathFinder.listener;
                    if (dataListener != null) {
                        dataListener.notifyDataUpdated(model);
                    }
                    // notifyStarted fires once, on the first valid sample after started was
                    // cleared.
                    if (!multilaterationPathFinder.started) {
                        multilaterationPathFinder.started = true;
                        DeviceHolder dataListener2 = multilaterationPathFinder.listener;
                        if (dataListener2 != null) {
                            dataListener2.notifyStarted();
                        }
                    }
            }
        }
    }

    @Override
    public final void onDeviceDiscovered(McfDevice mcfDevice) {
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logDebug("McfRangingClientImpl", "onDeviceDiscovered", "McfDevice:" + mcfDevice);
    }

    @Override
    public final void onStatusChanged(int i, int i2, String str) {
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logWarning("McfRangingClientImpl", "onStatusChanged", "status: " + i);
        McfRangingClient mcfRangingClient = this.client;
        if (i == 0) {
            mcfRangingClient.uwbStatus = UwbStatusType.Ready;
        } else if (i == 1) {
            mcfRangingClient.uwbStatus = UwbStatusType.SessionOpenNotRanging;
        } else if (i == 2) {
            mcfRangingClient.uwbStatus = UwbStatusType.Ranging;
        }
        for (UwbStatusHandler uwbStatusHandler : mcfRangingClient.listeners) {
            uwbStatusHandler.onUwbStatusChanged(mcfRangingClient.uwbStatus);
        }
    }

    @Override
    public final void onStatusError(int i) {
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logWarning("McfRangingClientImpl", "onStatusError", "errorCode: " + i);
        McfRangingClient mcfRangingClient = this.client;
        // Unlisted error codes leave the status unchanged, but listeners are still re-notified.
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
            uwbStatusHandler.onUwbStatusChanged(mcfRangingClient.uwbStatus);
        }
    }

    @Override
    public final void onUWBParamChanged(String str, byte[] bArr) {
        super.onUWBParamChanged(str, bArr);
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logDebug("McfRangingClientImpl", "onUWBParamChanged", String.valueOf(str));
        McfRangingClient mcfRangingClient = this.client;
        FindingDeviceModel deviceModel = mcfRangingClient.deviceModel;
        if (deviceModel != null) {
            // Parameters are only sent for tracker devices; a null device model or null bytes are
            // ignored.
            if (!deviceModel.isTracker()) {
                Logger2.logError("McfRangingClientImpl", "onUWBParamChanged", "This is not tag device so should not get here");
            } else if (bArr != null) {
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Sending runs in a new coroutine so this callback returns without waiting.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UwbParamSender(mcfRangingClient, deviceModel, bArr, null));
            }
        }
    }
}
