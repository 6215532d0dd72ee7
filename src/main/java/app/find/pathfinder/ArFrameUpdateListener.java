/*
 * Runs once per rendered AR scene frame on behalf of a MultilaterationPathFinder. It maps the
 * ARCore camera tracking state to a ToaManager pose status. While tracking, it feeds the camera
 * position and view axis to the ToaManager and reports the bearing and distance to the path
 * finder's reference point to its listener. While paused, it adds each frame's time to the path
 * finder's pausedDuration and stops path finding once that passes one second; a stopped state
 * stops it at once. It reads and writes the path finder's public fields directly, so it shares
 * pausedDuration, firstFixAt, trackingStartedAt and referenceVector with feedInUwbData,
 * clearPathFinding and finish.
 */
package app.find.pathfinder;

import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Scene;
import com.samsung.uwb.pseudorangemultilateration.toa.ToaManager;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import app.log.Logger2;
import app.toa.MultilaterationClient;
import app.toa.ToaManagerHolder;
import app.pathfinder2.AccuracyLevel;
import app.pathfinder2.PathVectors;
import app.pathfinder2.PathfinderDebugListener;
import app.pathfinder2.PathfinderListener;
import app.pathfinder2.PathfinderTrackingState;
import app.pathfinder2.StopReason;

public final class ArFrameUpdateListener implements Scene.OnUpdateListener {
    public final MultilaterationPathFinder pathFinder;

    public ArFrameUpdateListener(MultilaterationPathFinder multilaterationPathFinder) {
        this.pathFinder = multilaterationPathFinder;
    }

    @Override
    public final void onUpdate(FrameTime frameTime) {
        Intrinsics.checkNotNullParameter(frameTime, "time");
        MultilaterationClient multilateralClient = this.pathFinder.multilateralClient;
        ArSceneView arSceneView = this.pathFinder.arSceneView;
        Frame arFrame = arSceneView != null ? arSceneView.getArFrame() : null;
        // Returns quietly on any frame where the scene view, its AR frame, the camera, the scene
        // or the scene camera is missing, so nothing is fed or reported until all are available.
        if (arFrame == null) {
            return;
        }
        Camera camera = arFrame.getCamera();
        Scene scene = null;
        if (camera == null) {
            return;
        }
        ArSceneView sceneView = this.pathFinder.arSceneView;
        if (sceneView != null) {
            scene = sceneView.getScene();
        }
        if (scene == null) {
            return;
        }
        com.google.ar.sceneform.Camera sceneCamera = scene.getCamera();
        if (sceneCamera == null) {
            return;
        }
        MultilaterationPathFinder multilaterationPathFinder = this.pathFinder;
        // Time since the previous frame in milliseconds; only the paused branch uses it, to grow
        // pausedDuration.
        long elapsedMillis = frameTime.getDeltaTime(TimeUnit.MILLISECONDS);
        TrackingState trackingState = camera.getTrackingState();
        int[] trackingStates = TrackingStateSwitchMap.$SwitchMap$com$google$ar$core$TrackingState;
        PathfinderTrackingState pathfinderTrackingState;
        // The switch map turns TRACKING, PAUSED and STOPPED into 1, 2 and 3; a state with no entry
        // reads 0 and throws NoWhenBranchMatchedException.
        switch (trackingStates[trackingState.ordinal()]) {
            case 1:
                pathfinderTrackingState = PathfinderTrackingState.Tracking;
                break;
            case 2:
                pathfinderTrackingState = PathfinderTrackingState.Paused;
                break;
            case 3:
                pathfinderTrackingState = PathfinderTrackingState.Stopped;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Picks the pose status from the ordinal of the mapped state: 0 gives TRACKING, 1 PAUSED,
        // 2 STOPPED, and anything else throws.
        int ordinal = pathfinderTrackingState.ordinal();
        ToaManager.AR_POSE_STATUS status;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                status = ToaManager.AR_POSE_STATUS.STOPPED;
            } else {
                status = ToaManager.AR_POSE_STATUS.PAUSED;
            }
        } else {
            status = ToaManager.AR_POSE_STATUS.TRACKING;
        }
        // The status is pushed before the per-state branch, so the ToaManager hears of paused and
        // stopped frames too, which feed it no pose data. The cast requires the client to be a
        // ToaManagerHolder.
        ToaManager poseToaManager = ((ToaManagerHolder) multilateralClient).toaManager;
        if (poseToaManager != null) {
            poseToaManager.setArPoseStatus(status);
        }
        // The tracking state is read again and mapped to the same 1/2/3 cases to choose what this
        // frame does.
        int trackingCase = trackingStates[camera.getTrackingState().ordinal()];
        if (trackingCase == 1) {
            // pausedDuration starts at Long.MIN_VALUE (field default and clearPathFinding), so it
            // is non-zero on the first tracked frame as well. The message clamps a negative value
            // to 0, printing "paused time:0" in that case.
            if (multilaterationPathFinder.pausedDuration != 0) {
                PathfinderDebugListener debugListener = multilaterationPathFinder.debugListener;
                if (debugListener != null) {
                    long pausedTime = multilaterationPathFinder.pausedDuration;
                    if (pausedTime < 0) {
                        pausedTime = 0;
                    }
                    debugListener.onDebugMessage("paused time:" + pausedTime);
                }
            }
            // Resetting to 0 restarts the count, so only an unbroken run of paused frames can
            // reach the one-second limit.
            multilaterationPathFinder.pausedDuration = 0L;
            float[] translation = camera.getPose().getTranslation();
            float[] referenceVector = multilaterationPathFinder.referenceVector;
            // Bearing and distance are reported only once feedInUwbData has set a reference point
            // from a valid tag position.
            if (referenceVector != null) {
                int cameraYaw = PathVectors.yawOf(sceneCamera);
                Intrinsics.checkNotNull(translation);
                // Yaw is moved into range by adding 360 once to a negative value, and the bearing
                // (angle to the reference point minus that yaw) is wrapped the same way. Example:
                // a yaw of -90 becomes 270; an angle of 30 gives 30 - 270 = -240, reported as 120.
                int normalizedYaw = cameraYaw + (cameraYaw < 0 ? 360 : 0);
                int rawAngle = PathVectors.angleTo(translation, referenceVector) - normalizedYaw;
                int angle = rawAngle + (rawAngle < 0 ? 360 : 0);
                PathfinderListener deviceHolder = multilaterationPathFinder.listener;
                if (deviceHolder != null) {
                    deviceHolder.onAccuracyChanged(angle, AccuracyLevel.ACCURATE);
                    // The distance is scaled by 100 (metres to centimetres) before it is shown.
                    deviceHolder.onRssiChanged(PathVectors.distanceTo(translation, referenceVector) * 100);
                }
                // firstFixAt takes the wall-clock time of the first reported bearing and keeps it
                // until finish sets it back to 0.
                if (multilaterationPathFinder.firstFixAt == 0) {
                    multilaterationPathFinder.firstFixAt = System.currentTimeMillis();
                    Math.max(multilaterationPathFinder.startedAt, multilaterationPathFinder.trackingStartedAt);
                }
            }
            // trackingStartedAt is set on the first tracked frame whether or not a reference point
            // exists yet, and is also cleared only by finish.
            if (multilaterationPathFinder.trackingStartedAt == 0) {
                multilaterationPathFinder.trackingStartedAt = System.currentTimeMillis();
            }
            Intrinsics.checkNotNull(translation);
            // Every tracked frame passes the camera translation and its Z axis to the ToaManager,
            // when one is held, as AR pose data.
            float[] zAxis = camera.getPose().getZAxis();
            Intrinsics.checkNotNullExpressionValue(zAxis, "getZAxis(...)");
            ToaManager arToaManager = ((ToaManagerHolder) multilateralClient).toaManager;
            if (arToaManager != null) {
                arToaManager.feedInArData(translation, zAxis);
            }
            return;
        }
        // A STOPPED frame logs an error and calls clearPathFinding with TrackingStopped, which
        // drops the reference point and sends the listener -1000 and -1.0.
        if (trackingCase != 2) {
            if (trackingCase == 3) {
                Logger2.INSTANCE.logError("MultilaterationPathFinderImpl", "tracking", "STOPPED");
                multilaterationPathFinder.clearPathFinding(StopReason.TrackingStopped);
                return;
            }
            throw new NoWhenBranchMatchedException();
        }
        multilaterationPathFinder.pausedDuration += elapsedMillis;
        // While pausedDuration is still near Long.MIN_VALUE, pausing cannot trigger this stop; a
        // tracked frame must first reset it to 0. After that, paused frames of 400, 400 and 300 ms
        // total 1100 ms and stop path finding on the third.
        if (multilaterationPathFinder.pausedDuration > 1000) {
            Logger2.INSTANCE.logError("MultilaterationPathFinderImpl", "tracking", "tracking state has been paused for a long time.");
            multilaterationPathFinder.clearPathFinding(StopReason.TrackingPausedTooLongTime);
        }
        // The debug listener gets the clamped paused time on every paused frame, including the one
        // that just stopped path finding.
        PathfinderDebugListener pausedDebugListener = multilaterationPathFinder.debugListener;
        if (pausedDebugListener != null) {
            long pausedTime = multilaterationPathFinder.pausedDuration;
            pausedDebugListener.onDebugMessage("paused time:" + (pausedTime >= 0 ? pausedTime : 0L));
        }
    }
}
