/*
 * Drives AR path finding toward a ranged device. UWB samples enter feedInUwbData, their distances
 * go into a ToaManager, and the tag position it returns becomes referenceVector.
 * ArFrameUpdateListener feeds camera poses into the same ToaManager each frame and reads
 * referenceVector to report bearing and distance. showArOverlay or showTarget must run first to
 * set the listeners and register with the ranging client; only showArOverlay creates the
 * ToaManager and hooks scene frame updates. finish undoes this and releases the ToaManager, while
 * clearPathFinding resets the target for every reason except a client request.
 */
package app.find.pathfinder;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.google.ar.sceneform.ArSceneView;
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel;
import com.samsung.android.app.find.domain.model.pathfinder.UwbStatusType;
import com.samsung.uwb.pseudorangemultilateration.MultilaterationManager;
import com.samsung.uwb.pseudorangemultilateration.toa.ToaManager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import app.log.Logger2;
import app.find.repository.LocationLogger;
import app.toa.MultilaterationClient;
import app.toa.ToaManagerHolder;
import app.pathfinder2.AccuracyLevel;
import app.pathfinder2.ConnectionType;
import app.pathfinder2.PathVectors;
import app.pathfinder2.PathfinderDebugListener;
import app.pathfinder2.PathfinderListener;
import app.pathfinder2.PathfinderNavigator;
import app.pathfinder2.StopReason;
import com.google.ar.sceneform.Scene;
import ranging.RangingClient;
import app.find.uwb.McfRangingClient;
import app.pathfinder.UwbStatusHandler;
import app.pathfinder.RangingDataReceiver;
import com.samsung.android.app.find.domain.model.pathfinder.RangingDataModel;
import com.samsung.android.app.find.domain.model.pathfinder.RangingDataModelKt;

public final class MultilaterationPathFinder implements PathfinderNavigator, RangingDataReceiver {
    /**
     * Created once in the constructor, so adding it to and removing it from the scene always refer
     * to the same object.
     */
    public final ArFrameUpdateListener arUpdateListener;
    public ArSceneView arSceneView;
    public PathfinderDebugListener debugListener;
    public PathfinderListener listener;
    /**
     * Every use in these classes casts it to ToaManagerHolder, so another implementation would
     * fail with ClassCastException. Its toaManager field is the one ToaManager shared with the
     * frame listener.
     */
    public final MultilaterationClient multilateralClient;
    /**
     * Cast to McfRangingClient wherever it is used.
     */
    public final RangingClient rangingClient;
    public final UwbStatusHandler rangingListener;
    /**
     * Target position taken from the ToaManager. Null means no target yet, which suppresses
     * bearing and distance reports in the frame listener.
     */
    public float[] referenceVector;
    /**
     * Whether onRangingStarted has been sent since the last showArOverlay or showTarget; both set
     * it back to false.
     */
    public boolean started;
    /**
     * Wall-clock times, with 0 meaning not yet: startedAt on the first UWB sample,
     * trackingStartedAt on the first tracked AR frame, firstFixAt on the first bearing report.
     * finish resets all three.
     */
    public long startedAt;
    public long trackingStartedAt;
    public long firstFixAt = 0;
    /**
     * Accumulated paused AR time in ms. Long.MIN_VALUE marks that no tracked frame has been seen
     * since construction or the last clearPathFinding, so the one-second pause limit cannot fire
     * until a tracked frame resets it to 0.
     */
    public long pausedDuration = Long.MIN_VALUE;

    @Override
    public final Object connectDevice(BluetoothDevice bluetoothDevice, ConnectionType delayedRequest, Continuation continuation) {
        // Only logs the connection type and returns Unit.INSTANCE at once, never suspending.
        Logger2.INSTANCE.logInfo("MultilaterationPathFinderImpl", "initialize", "messageType: " + delayedRequest);
        return Unit.INSTANCE;
    }

    @Override
    public final void finish() {
        // The frame listener is removed first, so frame callbacks stop before the ToaManager is
        // finalized; the ranging listener is removed next.
        ArSceneView arSceneView = this.arSceneView;
        Scene scene = arSceneView != null ? arSceneView.getScene() : null;
        if (scene != null) {
            scene.removeOnUpdateListener(this.arUpdateListener);
        }
        McfRangingClient mcfRangingClient = (McfRangingClient) this.rangingClient;
        mcfRangingClient.getClass();
        UwbStatusHandler uwbStatusHandler = this.rangingListener;
        Intrinsics.checkNotNullParameter(uwbStatusHandler, "listener");
        mcfRangingClient.listeners.remove(uwbStatusHandler);
        ToaManagerHolder toaManagerHolder = (ToaManagerHolder) this.multilateralClient;
        LocationLogger.logFlag("manager:", "MultilaterationClientImpl", "finish", toaManagerHolder.toaManager != null);
        ToaManager toaManager = toaManagerHolder.toaManager;
        if (toaManager != null) {
            toaManager.finalize();
        }
        // Clearing the holder lets a later showArOverlay create a new ToaManager instead of
        // logging "Already initialized!".
        toaManagerHolder.toaManager = null;
        // Listeners and timestamps are cleared here. referenceVector, pausedDuration and started
        // are left as they are; the show methods reset started and clearPathFinding resets the
        // rest.
        this.arSceneView = null;
        this.listener = null;
        this.debugListener = null;
        this.startedAt = 0L;
        this.trackingStartedAt = 0L;
        this.firstFixAt = 0L;
    }

    @Override
    public final void showArOverlay(ArSceneView view, FindingDeviceModel findingDeviceModel, PathfinderListener listener, PathfinderDebugListener debugListener) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(findingDeviceModel, "findingDeviceModel");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.arSceneView = view;
        this.listener = listener;
        this.debugListener = debugListener;
        // Clearing started makes the next valid ranging sample send onRangingStarted again.
        this.started = false;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ToaManagerHolder toaManagerHolder = (ToaManagerHolder) this.multilateralClient;
        LocationLogger.logFlag("manager:", "MultilaterationClientImpl", "initialize", toaManagerHolder.toaManager != null);
        // A ToaManager left from an earlier call is kept and only an error is logged. If
        // getToaManager returns null, the holder stays empty, and no UWB or AR data is fed until a
        // later call succeeds.
        if (toaManagerHolder.toaManager != null) {
            Logger2.logError("MultilaterationClientImpl", "initialize", String.valueOf(new Exception("Already initialized!")));
        } else {
            ToaManager toaManager = MultilaterationManager.getToaManager(context);
            if (toaManager != null) {
                toaManagerHolder.toaManager = toaManager;
                toaManager.initialize();
            }
        }
        ArSceneView arSceneView = this.arSceneView;
        Scene scene = arSceneView != null ? arSceneView.getScene() : null;
        if (scene != null) {
            ArFrameUpdateListener arUpdateListener = this.arUpdateListener;
            // The scene keeps repeated calls from registering the frame listener twice.
            scene.addOnUpdateListener(arUpdateListener);
        }
        McfRangingClient mcfRangingClient = (McfRangingClient) this.rangingClient;
        mcfRangingClient.getClass();
        UwbStatusHandler uwbStatusHandler = this.rangingListener;
        Intrinsics.checkNotNullParameter(uwbStatusHandler, "listener");
        // addIfAbsent keeps the handler registered once even when showArOverlay or showTarget runs
        // repeatedly.
        mcfRangingClient.listeners.addIfAbsent(uwbStatusHandler);
    }

    @Override
    public final void showTarget(FindingDeviceModel findingDeviceModel, PathfinderListener listener, PathfinderDebugListener debugListener) {
        // Works like showArOverlay without a scene view: no ToaManager is created and no frame
        // listener is added. Unless one is still held from an earlier showArOverlay, feedInUwbData
        // then finds no ToaManager, keeps referenceVector unchanged and only forwards samples.
        Intrinsics.checkNotNullParameter(findingDeviceModel, "findingDeviceModel");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.debugListener = debugListener;
        this.started = false;
        McfRangingClient mcfRangingClient = (McfRangingClient) this.rangingClient;
        mcfRangingClient.getClass();
        UwbStatusHandler uwbStatusHandler = this.rangingListener;
        Intrinsics.checkNotNullParameter(uwbStatusHandler, "listener");
        mcfRangingClient.listeners.addIfAbsent(uwbStatusHandler);
    }

    public MultilaterationPathFinder(RangingClient mcfRangingClient, MultilaterationClient multilateralClient) {
        Intrinsics.checkNotNullParameter(mcfRangingClient, "mcfRangingClient");
        Intrinsics.checkNotNullParameter(multilateralClient, "multilateralClient");
        this.rangingClient = mcfRangingClient;
        this.multilateralClient = multilateralClient;
        UwbStatusType type = UwbStatusType.None;
        // The handler is built once, with this path finder and the value 1. The same object is
        // later added to and removed from the ranging client's listener list.
        this.rangingListener = new UwbStatusHandler(this, 1);
        this.arUpdateListener = new ArFrameUpdateListener(this);
    }

    public final void clearPathFinding(StopReason pathfinderStopReason) {
        Logger2.INSTANCE.logInfo("MultilaterationPathFinderImpl", "clearPathFinding", "reason: " + pathfinderStopReason);
        // ClientRequested, the reason reset passes, only logs and keeps the target. Any other
        // reason, such as TrackingStopped from the frame listener or DestinationReset from
        // feedInUwbData, drops referenceVector, sets pausedDuration back to Long.MIN_VALUE and
        // sends the listener -1000 for the angle and -1.0 for the distance.
        if (pathfinderStopReason != StopReason.ClientRequested) {
            this.referenceVector = null;
            this.pausedDuration = Long.MIN_VALUE;
            PathfinderListener deviceHolder = this.listener;
            if (deviceHolder != null) {
                deviceHolder.onAccuracyChanged(-1000, AccuracyLevel.ACCURATE);
                deviceHolder.onRssiChanged(-1.0d);
            }
        }
    }

    /**
     * A UWB ranging sample (moved here from the ranging client's callback, where it was inlined):
     * feeds the distance to the ToaManager, follows the destination and passes valid samples on.
     */
    @Override
    public final void feedInUwbData(RangingDataModel model) {
        // startedAt marks the first sample after construction or after finish.
        if (this.startedAt == 0L) {
            this.startedAt = System.currentTimeMillis();
        }
        MultilaterationClient multilateralClient = this.multilateralClient;
        double rangeDistance = model.getDistance();
        ToaManager toaManager = ((ToaManagerHolder) multilateralClient).toaManager;
        Object tagPosition;
        if (toaManager != null) {
            // The distance is truncated to int before it is fed, so 2.9 becomes 2; the second
            // argument is -999 on every call.
            toaManager.feedInUwbData((int) rangeDistance, -999);
            tagPosition = toaManager.getTagPosition();
            // A null tag position becomes the origin {0,0,0}, which then goes through the same
            // validity checks as any other position.
            if (tagPosition == null) {
                tagPosition = new float[]{0.0F, 0.0F, 0.0F};
            }
        } else {
            // Without a ToaManager a Result failure is stored instead. That skips the target
            // update below but still lets the sample reach the listener.
            tagPosition = kotlin.ResultKt.createFailure(new Exception("not initialized!"));
        }
        if (!(tagPosition instanceof kotlin.Result.Failure)) {
            float[] position = (float[]) tagPosition;
            // An invalid position while a target exists resets it through DestinationReset and
            // drops this sample without notifying the listener. An invalid position with no target
            // falls through to the checks below.
            if (!PathVectors.isValid(position) && this.referenceVector != null) {
                this.clearPathFinding(StopReason.DestinationReset);
                return;
            }
            // A valid position replaces the target only when PathVectors.differs reports a change
            // from the current one, which may be null; old and new values are logged.
            if (PathVectors.isValid(position) && PathVectors.differs(position, this.referenceVector)) {
                Logger2 logger24 = Logger2.INSTANCE;
                Logger2.logInfo("MultilaterationPathFinderImpl", "feedInUwbData", "destination changed: " + PathVectors.format(this.referenceVector) + " -> " + PathVectors.format(position));
                this.referenceVector = position;
            }
        }
        // Samples with an invalid distance stop here, after the ToaManager has already received
        // them.
        if (RangingDataModelKt.hasInvalidDistance(model)) {
            return;
        }
        PathfinderListener dataListener = this.listener;
        if (dataListener != null) {
            dataListener.onRangingUpdate(model);
        }
        // onRangingStarted follows the first valid sample's onRangingUpdate and is sent once,
        // until a show method resets started.
        if (!this.started) {
            this.started = true;
            PathfinderListener dataListener2 = this.listener;
            if (dataListener2 != null) {
                dataListener2.onRangingStarted();
            }
        }
    }

    @Override
    public final void reset() {
        // ClientRequested only logs, so the target and the pause count survive a reset.
        clearPathFinding(StopReason.ClientRequested);
    }
}
