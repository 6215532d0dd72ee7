/*
 * Binds the device's proximity ranging service for one Bluetooth device and drives ranging on it
 * through the adapter's service manager. initialize records the device, the optional transport
 * channel and the path finder, initializes the adapter and starts an asynchronous bind.
 * ProximityServiceListener then stores the service manager and the opened service id, and only
 * after that can startRanging, stopRanging and release act on the service. updateStatus records
 * each status change and mirrors it to the path finder, which may start ranging or clear path
 * finding in response. When a channel is given, PF data arriving from its messaging client is
 * forwarded to the transport handle's receive callback.
 */
package app.find.async;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import app.find.pathfinder.ProximityPathFinder;
import app.find.uwb.MessagingClient;
import app.log.Logger2;
import app.pathfinder2.StopReason;

import com.samsung.android.app.find.domain.model.pathfinder.RangingDataModel;
import com.samsung.android.mcf.proximity.ProximityManager;
import com.samsung.android.mcf.proximity.api.ProximityAdapter;
import com.samsung.android.mcf.proximity.api.ProximityRangingCapabilities;
import com.samsung.android.mcf.proximity.api.ProximityServiceManager;

import kotlin.Unit;

import java.util.ArrayList;

import app.util.DeviceIdMasker;

public final class ProximityClientImpl implements ProximityClient {
    public final Context context;
    /**
     * -1 means no open service. ProximityServiceListener sets it from openService, and release
     * resets it.
     */
    public int serviceId = -1;
    /**
     * Set on service connect and nulled on disconnect. Without it, startRanging returns a failure,
     * and stopRanging and release do nothing.
     */
    public ProximityServiceManager serviceManager;
    public final ProximityAdapter proximityAdapter;
    public ClientStatus status = ClientStatus.NONE;
    /**
     * Rebuilt by every initialize around the given channel, even when the channel is null. It is
     * passed to startService and getRangingCapabilities, and release clears it, after which
     * incoming PF data is dropped.
     */
    public ProximityTransportImpl mcfSdkTransportHandle;
    public String selectedMacAddress;
    public BluetoothDevice device;
    /**
     * Filled by updateAvailability with technology names. The listener checks it for "BT_CS" in
     * the cradle case.
     */
    public final ArrayList availableTechnologies;
    /**
     * A null channel selects the plain startService call and the cradle-case device registration
     * in the listener.
     */
    public TransportChannel messageAdapter;
    public final ProximityServiceListener serviceStateListener;
    public final ProximityServiceCallback rangingCallback;
    
    /**
     * Receives every status change from updateStatus. Its startReady and isFinishing flags gate
     * starting and releasing.
     */
    public ProximityPathFinder pathFinderListener;

    /** Hands the PfMessage bytes of each MCF message received to the proximity framework. */
    public final kotlin.jvm.functions.Function1<byte[], Unit> pfDataObserver = pfData -> {
        onPfDataReceived(pfData);
        return Unit.INSTANCE;
    };

    /** Passes PF data to the transport handle's receive callback, on its executor; dropped before the handle is open. */
    public final void onPfDataReceived(byte[] pfData) {
        // The handle is read once so that the checks and the post below use the same object even
        // if release clears the field in between.
        ProximityTransportImpl handle = this.mcfSdkTransportHandle;
        if (handle == null || handle.receiveCallback == null || handle.callbackExecutor == null) {
            Logger2.logWarning("ProximityClientImpl", "onPfDataReceived", "no transport handle, dropped " + pfData.length + " bytes");
            return;
        }
        com.samsung.android.mcf.proximity.api.ProximityTransportHandle.ReceiveCallback callback = handle.receiveCallback;
        // The callback is captured before posting, so the queued task does not re-read the
        // handle's fields.
        handle.callbackExecutor.execute(() -> callback.onReceiveData(pfData));
    }

    public ProximityClientImpl(Context context) {
        this.context = context;
        this.proximityAdapter = ProximityManager.getProximityAdapter();
        this.availableTechnologies = new ArrayList();
        this.serviceStateListener = new ProximityServiceListener(this);
        this.rangingCallback = new ProximityServiceCallback(this);
    }

    /**
     * Returns the unit value kotlin.Unit.INSTANCE on success, or a wrapped exception from b_2.g on failure;
     * binding completes later in ProximityServiceListener.
     */
    public final Object initialize(BluetoothDevice device, TransportChannel messsgingClient, ProximityPathFinder pathFindingListener) {
        // device must be non-null, because its address is read here and again below.
        Logger2.logInfo("ProximityClientImpl", "initialize", "Initializing for device: " + DeviceIdMasker.mask(device.getAddress(), false));

        if (messsgingClient == null)
            Logger2.logInfo("ProximityClientImpl", "initialize", "messageAdapter is null. Not using MCF transport handle.");

        // This runs before pathFinderListener is replaced, so BINDING is reported to the path
        // finder from any earlier call, not the one passed in.
        this.updateStatus(ClientStatus.BINDING);
        this.messageAdapter = messsgingClient;
        this.selectedMacAddress = device.getAddress();
        this.device = device;

        this.pathFinderListener = pathFindingListener;
        if (messsgingClient != null) {
            // Links the channel back to this client.
            messsgingClient.client = this;
        }
        this.mcfSdkTransportHandle = new ProximityTransportImpl(messsgingClient);

        ProximityAdapter adapter = this.proximityAdapter;
        Context context = this.context;

        // The returned code is compared with 900, which this code treats as success. Any other
        // value aborts with ERROR.
        int mcfInitializeStatus = adapter.initialize(context, 2);
        int SUCCESS = 900;
        if (mcfInitializeStatus != SUCCESS) {
            Logger2.logError("ProximityClientImpl", "initialize", "ProximityAdapter initialization failed(" + mcfInitializeStatus + ").");
            this.updateStatus(ClientStatus.ERROR);
            // The failure is returned as a kotlin Result failure boxed as Object, so callers must
            // inspect the returned value rather than catch an exception.
            return kotlin.ResultKt.createFailure(new Exception("ProximityAdapter initialization failed"));
        } else {
            // Binding is asynchronous. A true result only means the bind was started, and setup
            // continues in ProximityServiceListener.onServiceConnected.
            boolean bindSuccess = this.proximityAdapter.bindService(context, this.serviceStateListener);
            if (!bindSuccess) {
                Logger2.logError("ProximityClientImpl", "initialize", "ProximityAdapter bindService failed");
                this.updateStatus(ClientStatus.ERROR);
                return kotlin.ResultKt.createFailure(new Exception("ProximityAdapter bindService failed"));
            } else {
                if (messsgingClient != null) {
                    MessagingClient messagingClient = messsgingClient.owner.getMcfMessagingClient();
                    // The observer is one field, so repeated initialize calls register it once
                    // (registerMessageObserver adds if absent).
                    messagingClient.registerMessageObserver(this.pfDataObserver);
                }

                // Success is returned before the service is connected or opened, so serviceId is
                // still -1 at this point.
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    // If targetServiceId is -1, use the serviceId of ProximityClientImpl. Otherwise, use the passed targetServiceId
    public final void release(int targetServiceId) {
        // The caller's value is kept only for the log line below.
        int requestedServiceId = targetServiceId;

        // For example, release(-1) with serviceId 5 closes service 5, while release(7) closes
        // service 7 whatever id is stored.
        if (targetServiceId == -1) {
            targetServiceId = this.serviceId;
        }

        Logger2.logInfo("ProximityClientImpl", "release", "Releasing resources for service: " + requestedServiceId + ", " + targetServiceId);

        ProximityServiceManager serviceManager = this.serviceManager;
        // With no service manager, nothing runs: there is no unbind and no status or field reset.
        if (serviceManager != null) {
            int serviceId = targetServiceId;
            // Bonds are removed and the service is closed only for a valid id. Unbinding and the
            // resets below still run for -1.
            if (serviceId != -1) {
                serviceManager.removeBonds();
                boolean isClosed = serviceManager.closeService(serviceId);
                if (!isClosed) Logger2.logError("ProximityClientImpl", "release", "Failed to close service");
            }

            if (this.proximityAdapter != null) {
                ProximityAdapter adapter = this.proximityAdapter;
                adapter.unbindService(this.context);
            }

            // NONE is reported to the path finder before the listener is cleared two lines below.
            this.updateStatus(ClientStatus.NONE);
            this.serviceId = -1;
            this.pathFinderListener = null;
            this.mcfSdkTransportHandle = null;
        }
    }

    /**
     * Returns Unit on success or a Result failure, in the same convention as initialize.
     */
    public final Object startRanging() {
        String selectedMacAddress = this.selectedMacAddress;
        Logger2.logInfo("ProximityClientImpl", "startRanging", "Attempting to start ranging for " + DeviceIdMasker.mask(selectedMacAddress != null ?
                selectedMacAddress : null, false));

        ProximityServiceManager manager = this.serviceManager;
        if (manager != null) {
            int id = this.serviceId;
            // Both a manager and an open id are required. Before onServiceConnected opens the
            // service, the call falls through to the failure at the end.
            if (id != -1) {
                // An active session is reported as success without calling startService again.
                if (this.status == ClientStatus.RANGING) {
                    Logger2.logError("ProximityClientImpl", "startRanging", "Ranging is already active.");
                    return kotlin.Unit.INSTANCE;
                }

                boolean isStarted;
                if (this.messageAdapter == null) {
                    isStarted = manager.startService(id, this.selectedMacAddress);
                } else {
                    ProximityTransportImpl handler = this.mcfSdkTransportHandle;
                    isStarted = manager.startService(id, this.selectedMacAddress, handler);
                }

                // True only means the start call was accepted, and status is left unchanged here.
                if (isStarted) {
                    Logger2.logInfo("ProximityClientImpl", "startRanging", "startService called successfully");
                    return kotlin.Unit.INSTANCE;
                } else {
                    Logger2.logError("ProximityClientImpl", "startRanging", "Failed to start ranging service");
                    this.updateStatus(ClientStatus.ERROR);
                    return kotlin.ResultKt.createFailure(new Exception("Failed to start ranging service"));
                }
            }
        }

        Logger2.logError("ProximityClientImpl", "startRanging", "Service not initialized. ProximityServiceManager is null or serviceId is invalid.");
        return kotlin.ResultKt.createFailure(new Exception("Service not properly initialized"));
    }

    /**
     * Stops the running proximity service; the service reports onServiceStopped, which moves the
     * client back to BIND (and releases it when the path finder is finishing).
     */
    public final void stopRanging() {
        Logger2.logInfo("ProximityClientImpl", "stopRanging", "status: " + this.status);
        ProximityServiceManager manager = this.serviceManager;
        // With nothing open, there is nothing to stop or release.
        if (manager == null || this.serviceId == -1) {
            return;
        }
        // Not started yet: there is no stop to wait for, so a finishing path finder releases the
        // open service here, as onServiceStopped would.
        if (this.status != ClientStatus.RANGING) {
            ProximityPathFinder pathFinder = this.pathFinderListener;
            if (pathFinder != null && pathFinder.isFinishing) {
                release(this.serviceId);
            }
            return;
        }
        // On success, status is not changed here. On failure, ERROR is set.
        if (!manager.stopService(this.serviceId)) {
            Logger2.logError("ProximityClientImpl", "stopRanging", "Failed to stop ranging service");
            this.updateStatus(ClientStatus.ERROR);
        }
    }

    public final void updateStatus(ClientStatus newStatus) {
        ClientStatus currentStatus = this.status;
        // A repeated status is ignored, so the path finder is not notified twice; for example,
        // ERROR followed by ERROR logs and notifies once.
        if (currentStatus != newStatus) {
            Logger2.logInfo("ProximityClientImpl", "updateStatus", "from " + currentStatus + " to " + newStatus);

            this.status = newStatus;

            ProximityPathFinder pathFindingListener = this.pathFinderListener;
            if (pathFindingListener != null) {
                boolean startReady = pathFindingListener.startReady;
                boolean isFinishing = pathFindingListener.isFinishing;

                Logger2.logInfo("ProximityPathFinderImpl", "onStatusChanged", "status: " + newStatus + ", startReady: " + startReady + ", isFinishing : " + isFinishing);

                StopReason state;

                // The path finder's copy is updated before the switch, so any startRanging or
                // clearPathFinding it triggers already sees the new status.
                pathFindingListener.rangingStatus = newStatus;
                // Ordinal 2 starts ranging once the path finder is ready; ordinal 4 reports the lost ranging link
                switch (newStatus.ordinal()) {
                    case 2:
                        if (startReady && !isFinishing) {
                            ((ProximityClientImpl) pathFindingListener.proximityClient).startRanging();
                        }
                        break;
                    case 4:
                        state = StopReason.RangingDisconnected;
                        pathFindingListener.clearPathFinding(state);
                        break;
                }
            }

            return;
        }
    }

    /**
     * Maps a technology name to a measure type. Both NAN RTT names give WifiRtt, and any unlisted
     * string, such as "XYZ", gives ArCore. A null argument throws, as switch on a null String
     * does.
     */
    public static RangingDataModel.MeasureType toMeasureType(ProximityClientImpl $this, String toString) {
        switch (toString) {
            case "BLE_CS": return RangingDataModel.MeasureType.ChannelSounding;
            case "UWB": return RangingDataModel.MeasureType.Uwb;
            case "WIFI_NAN_RTT": return RangingDataModel.MeasureType.WifiRtt;
            case "WIFI_NAN_RTT_PERIODIC_RANGING": return RangingDataModel.MeasureType.WifiRtt;
            default: return RangingDataModel.MeasureType.ArCore;
        }
    }

    /**
     * Clears target, then adds a name for each technology whose state is 0, in a fixed order. For
     * example, UWB 0, Wi-Fi RTT 1 and BT CS 0 give [UWB, BT_CS].
     */
    public static void updateAvailability(ProximityClientImpl $this, ArrayList target, ProximityRangingCapabilities source) {
        target.clear();
        if (source.getUwbState() == 0) {
            target.add("UWB");
        }

        if (source.getWifiRttState() == 0) {
            target.add("WIFI_RTT");
        }

        if (source.getBtCsState() == 0) {
            target.add("BT_CS");
        }
    }
}
