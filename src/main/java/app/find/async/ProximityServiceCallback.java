/*
 * Turns proximity service events into client status changes and path finder updates. Positioning
 * and ranging results become a RangingDataModel whose distance is scaled by 100. Valid ones go to
 * the path finder's listener, and the first valid one also sends a single start signal. Lifecycle
 * callbacks drive client status: started gives RANGING, stopped gives BIND, closed gives NONE, and
 * each failure gives ERROR. A capability report moves BINDING to BIND. The two-argument result
 * overloads reuse the three-argument path with a null method.
 */
package app.find.async;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import app.find.pathfinder.PathFinderHolder;
import app.find.pathfinder.ProximityPathFinder;
import app.find.uwb.MessagingClient;
import app.log.Logger2;
import app.pathfinder2.PathfinderListener;
import app.util2.HelperUtils;

import com.samsung.android.app.find.domain.model.pathfinder.RangingDataModel;
import com.samsung.android.app.find.domain.model.pathfinder.RangingDataModelKt;
import com.samsung.android.mcf.proximity.api.ProximityGeofencingResult;
import com.samsung.android.mcf.proximity.api.ProximityPositioningResult;
import com.samsung.android.mcf.proximity.api.ProximityRangingCapabilities;
import com.samsung.android.mcf.proximity.api.ProximityRangingResult;
import com.samsung.android.mcf.proximity.api.ProximityServiceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import app.pathfinder2.StopReason;

/**
 * Each callback looks up client.pathFinderListener when it runs, so events that arrive while no
 * path finder is attached only log and update client status.
 */
public final class ProximityServiceCallback extends ProximityServiceManager.ServiceCallback {
    /**
     * The client whose status, technology list and attached path finder the callbacks read or
     * change; it is set once in the constructor.
     */
    public final ProximityClientImpl client;

    public ProximityServiceCallback(ProximityClientImpl proximityClientImpl) {
        this.client = proximityClientImpl;
    }

    /**
     * This only logs, and no status or path finder change follows a geofencing result. A null
     * method is logged as the text null, which marks the two-argument overload.
     */
    public static void logGeofencingResult(int serviceId, ProximityGeofencingResult result, String method) {
        Logger2 logger2 = Logger2.INSTANCE;
        if (method == null) {
            method = "null";
        }
        Logger2.logInfo("ProximityClientImpl", "onGeofencingResult", "service: " + serviceId + ", result: " + result + ", " + method);
    }

    /**
     * Despite its name, this converts a positioning result into a RangingDataModel and drives the
     * path finder; a null result is only logged.
     */
    public final void logPositioningResult(int serviceId, ProximityPositioningResult result, String method) {
        Logger2 logger2 = Logger2.INSTANCE;
        if (method == null) {
            method = "null";
        }
        Logger2.logInfo("ProximityClientImpl", "onPositionResult", "service: " + serviceId + ", result: " + result + ", method : " + method);
        if (result != null) {
            // The double coordinates are narrowed to float, so the Arrays.equals check below
            // compares float values.
            float[] position = {(float) result.getPosX(), (float) result.getPosY(), (float) result.getPosZ()};
            // The distance is scaled by 100, so 1.5 becomes 150.0; the float literal widens
            // exactly to 100.0.
            double distance = result.getDistance() * ((double) 100.0f);
            String technology = result.getTechnology();
            Intrinsics.checkNotNullExpressionValue(technology, "getTechnology(...)");
            ProximityClientImpl proximityClient = this.client;
            // Both leading constructor arguments are zero, and the measure type comes from mapping
            // the technology string through the client.
            RangingDataModel rangingDataModel = new RangingDataModel(0.0d, 0.0d, distance, ProximityClientImpl.toMeasureType(proximityClient, technology));
            ProximityPathFinder pathFinderListener = proximityClient.pathFinderListener;
            if (pathFinderListener != null) {
                ProximityPathFinder proximityPathFinder = pathFinderListener;
                String angle = Arrays.toString(position);
                Intrinsics.checkNotNullExpressionValue(angle, "toString(...)");
                Logger2.logInfo("ProximityPathFinderImpl", "onPositionReceived", "angle: " + angle + " distance: " + rangingDataModel);
                // An all-zero position together with zero distance clears path finding with
                // DestinationReset and returns early. For that result, neither the listener,
                // lastPosition nor scaleFactor changes.
                if (!isNonZero(position) && rangingDataModel.getDistance() == 0.0d) {
                    proximityPathFinder.clearPathFinding(StopReason.DestinationReset);
                    return;
                }
                // An invalid distance skips the listener but still reaches the position and
                // scaleFactor updates below.
                if (!RangingDataModelKt.hasInvalidDistance(rangingDataModel)) {
                    PathfinderListener holder = proximityPathFinder.listener;
                    if (holder != null) {
                        holder.onRangingUpdate(rangingDataModel);
                    }
                    // onRangingStarted fires only while resetPending is false. The flag is set
                    // first, so later valid results send updates without repeating the start
                    // signal.
                    if (!proximityPathFinder.resetPending) {
                        proximityPathFinder.resetPending = true;
                        PathfinderListener deviceHolder = proximityPathFinder.listener;
                        if (deviceHolder != null) {
                            deviceHolder.onRangingStarted();
                        }
                    }
                }
                // A zero position never overwrites lastPosition, so the last known destination
                // survives a reading without coordinates. A position equal to the stored one is
                // also left alone and not logged.
                if (isNonZero(position)) {
                    float[] previousPosition = proximityPathFinder.lastPosition;
                    if (previousPosition == null || !Arrays.equals(position, previousPosition)) {
                        Logger2.logInfo("ProximityPathFinderImpl", "onPositionReceived", "destination changed: " + Arrays.toString(previousPosition) + " -> " + Arrays.toString(position));
                        proximityPathFinder.lastPosition = position;
                    }
                }
                // scaleFactor is taken from every result that reaches this point, including ones
                // whose distance failed the validity check.
                proximityPathFinder.scaleFactor = rangingDataModel.getDistance();
            }
        }
    }

    /**
     * This follows the positioning flow without coordinates: there is no reset branch, no
     * lastPosition change and no scaleFactor update.
     */
    public final void logRangingResult(int serviceId, ProximityRangingResult result, String method) {
        Logger2 logger2 = Logger2.INSTANCE;
        if (method == null) {
            method = "null";
        }
        Logger2.logInfo("ProximityClientImpl", "onRangingResult", "service: " + serviceId + ", result : " + result + ",  method : " + method);
        if (result != null) {
            double distance = result.getDistance() * ((double) 100.0f);
            String technology = result.getTechnology();
            Intrinsics.checkNotNullExpressionValue(technology, "getTechnology(...)");
            ProximityClientImpl proximityClient = this.client;
            RangingDataModel rangingDataModel = new RangingDataModel(0.0d, 0.0d, distance, ProximityClientImpl.toMeasureType(proximityClient, technology));
            ProximityPathFinder pathFinderListener = proximityClient.pathFinderListener;
            if (pathFinderListener != null) {
                ProximityPathFinder proximityPathFinder = pathFinderListener;
                Logger2.logInfo("ProximityPathFinderImpl", "onRangingReceived", "data: " + rangingDataModel);
                if (!RangingDataModelKt.hasInvalidDistance(rangingDataModel)) {
                    PathfinderListener holder = proximityPathFinder.listener;
                    if (holder != null) {
                        holder.onRangingUpdate(rangingDataModel);
                    }
                    if (!proximityPathFinder.resetPending) {
                        proximityPathFinder.resetPending = true;
                        PathfinderListener deviceHolder = proximityPathFinder.listener;
                        if (deviceHolder != null) {
                            deviceHolder.onRangingStarted();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onGeofencingResult(int serviceId, ProximityGeofencingResult result, String method) {
        // checkNotNullParameter throws on a null method, so only the two-argument overloads pass
        // null to the shared helpers.
        Intrinsics.checkNotNullParameter(method, "method");
        logGeofencingResult(serviceId, result, method);
    }

    @Override
    public void onPositioningResult(int serviceId, ProximityPositioningResult result, String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        logPositioningResult(serviceId, result, method);
    }

    @Override
    public void onRangingCapabilities(int serviceId, ProximityRangingCapabilities rangingCapabilities) {
        Intrinsics.checkNotNullParameter(rangingCapabilities, "rangingCapabilities");
        // updateAvailability fills this list in place from the reported capabilities before it is
        // logged and intersected.
        ArrayList arrayList = new ArrayList<>();
        ProximityClientImpl.updateAvailability(this.client, arrayList, rangingCapabilities);
        Logger2 logger2 = Logger2.INSTANCE;
        StringBuilder sb = new StringBuilder(" availability : ");
        sb.append(arrayList);
        Logger2.logInfo("ProximityClientImpl", "onRangingCapabilities", sb.toString());
        // The set holds the technologies found both in client.availableTechnologies and in the new
        // list; an empty set is logged as NONE.
        Set commonTechnologies = kotlin.collections.CollectionsKt.intersect(this.client.availableTechnologies, arrayList);
        Logger2.logInfo("ProximityClientImpl", "onRangingCapabilities", "both device support : " + String.valueOf(commonTechnologies.isEmpty() ? "NONE" : (Object) commonTechnologies));
        ProximityPathFinder pathFinderListener = this.client.pathFinderListener;
        if (pathFinderListener != null) {
            Logger2.logInfo("ProximityPathFinderImpl", "onCommonRangingCapabilityChecked", String.valueOf(commonTechnologies));
            ProximityPathFinder proximityPathFinder = pathFinderListener;
            boolean z = proximityPathFinder.forPeople;
            // Only a people search with no shared technology ends the session, by passing FALSE to
            // sessionCallback; other searches go on even when the set is empty.
            if (z && commonTechnologies.isEmpty()) {
                Logger2.logInfo("ProximityPathFinderImpl", "onCommonRangingCapabilityChecked", "no common capability - finish Search");
                proximityPathFinder.sessionCallback.invoke(Boolean.FALSE);
            }
        }
        // The capability report completes binding: BINDING moves to BIND, and any other status is
        // left unchanged.
        if (this.client.status == ClientStatus.BINDING) {
            this.client.updateStatus(ClientStatus.BIND);
        }
    }

    @Override
    public void onServiceCloseFailed(int serviceId, int reason) {
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logError("ProximityClientImpl", "onServiceCloseFailed", "service: " + serviceId + ", reason: " + reason);
        // Each failure callback sets ERROR, whatever the status was before.
        this.client.updateStatus(ClientStatus.ERROR);
    }

    @Override
    public void onServiceClosed(int serviceId) {
        Logger2 logger2 = Logger2.INSTANCE;
        HelperUtils.logFormattedInt("service: ", "ProximityClientImpl", "onServiceClosed", serviceId);
        this.client.updateStatus(ClientStatus.NONE);
    }

    @Override
    public void onServiceStartFailed(int serviceId, int reason) {
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logError("ProximityClientImpl", "onServiceStartFailed", "service: " + serviceId + ", reason: " + reason);
        this.client.updateStatus(ClientStatus.ERROR);
    }

    @Override
    public void onServiceStarted(int serviceId) {
        Logger2 logger2 = Logger2.INSTANCE;
        HelperUtils.logFormattedInt("service: ", "ProximityClientImpl", "onServiceStarted", serviceId);
        this.client.updateStatus(ClientStatus.RANGING);
    }

    @Override
    public void onServiceStopFailed(int serviceId, int reason) {
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logError("ProximityClientImpl", "onServiceStopFailed", "service: " + serviceId + ", reason: " + reason);
        this.client.updateStatus(ClientStatus.ERROR);
    }

    @Override
    public void onServiceStopped(int serviceId, int reason) {
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logInfo("ProximityClientImpl", "onServiceStopped", "service: " + serviceId + ", reason: " + reason);
        // Stopping returns the status to BIND, not NONE; only onServiceClosed sets NONE.
        this.client.updateStatus(ClientStatus.BIND);
        ProximityPathFinder pathFinderListener = this.client.pathFinderListener;
        if (pathFinderListener != null) {
            ProximityPathFinder proximityPathFinder = pathFinderListener;
            Logger2.logInfo("ProximityPathFinderImpl", "onServiceDisconnected", "startReady: " + proximityPathFinder.startReady + ", iSFinishing: " + proximityPathFinder.isFinishing);
            // Teardown happens only while the path finder is finishing. The service is released by
            // id, sessionConfig is cleared, and the data observer is detached from the messaging
            // client.
            if (proximityPathFinder.isFinishing) {
                ProximityClientImpl proximityClientImpl = (ProximityClientImpl) proximityPathFinder.proximityClient;
                proximityClientImpl.release(serviceId);
                proximityPathFinder.sessionConfig = null;
                MessagingClient messagingClient = proximityPathFinder.getMcfMessagingClient();
                PathFinderHolder pathFinderHolder = proximityPathFinder.frameHandler;
                // getClass and the parameter check make a null messagingClient or frameHandler
                // throw before the observer list is touched.
                messagingClient.getClass();
                Intrinsics.checkNotNullParameter(pathFinderHolder, "listener");
                messagingClient.observers.remove(proximityClientImpl.pfDataObserver);
            }
        }
    }

    @Override
    public void updateState(int serviceId, int reason) {
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logInfo("ProximityClientImpl", "updateState", "service: " + serviceId + ", reason: " + reason);
    }

    @Override
    public void onRangingResult(int serviceId, ProximityRangingResult result, String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        logRangingResult(serviceId, result, method);
    }

    @Override
    public void onGeofencingResult(int serviceId, ProximityGeofencingResult result) {
        logGeofencingResult(serviceId, result, null);
    }

    @Override
    public void onPositioningResult(int serviceId, ProximityPositioningResult result) {
        logPositioningResult(serviceId, result, null);
    }

    @Override
    public void onRangingResult(int serviceId, ProximityRangingResult result) {
        logRangingResult(serviceId, result, null);
    }

    /** A position counts when any of its coordinates is not zero. */
    private static boolean isNonZero(float[] position) {
        // NaN counts as non-zero because it is unequal to 0.0f, while -0.0f equals 0.0f and counts
        // as zero; an empty array returns false.
        for (float value : position) {
            if (value != 0.0f) {
                return true;
            }
        }
        return false;
    }
}
