/*
 * Bridges each Sceneform frame to the proximity path finder. The ARCore tracking state is sent to
 * the proximity service on every frame, and then acted on. While tracking, the camera position is
 * smoothed with offsets kept on the owner, turned into a heading and a distance toward
 * lastPosition for the owner's listener, and fed to the service. While paused, frame time adds up
 * until path finding is stopped after more than 1000 ms, and a stopped state stops it at once. All
 * state lives on the owner.
 */
package app.find.pathfinder;

import app.log.Logger2;
import app.pathfinder2.AccuracyLevel;
import app.pathfinder2.PathVectors;
import app.pathfinder2.PathfinderDebugListener;
import app.pathfinder2.PathfinderListener;
import app.pathfinder2.PathfinderTrackingState;
import app.pathfinder2.StopReason;
import app.find.async.ProximityClient;
import app.find.async.ProximityClientImpl;
import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.ArSceneView;
import com.samsung.android.mcf.proximity.api.ProximityARCoreTrackingState;
import com.samsung.android.mcf.proximity.api.ProximityPoseData;
import com.samsung.android.mcf.proximity.api.ProximityServiceManager;

import java.util.concurrent.TimeUnit;

/**
 * Sceneform calls onUpdate once per frame; a missing view, frame, camera, scene or camera node
 * turns the frame into a no-op.
 */
public final class ArTrackingListener implements com.google.ar.sceneform.Scene.OnUpdateListener {
    public final ProximityPathFinder owner;

    public ArTrackingListener(ProximityPathFinder proximityPathFinder) {
        this.owner = proximityPathFinder;
    }

    @Override
    public final void onUpdate(com.google.ar.sceneform.FrameTime frameEvent) {
        com.google.ar.sceneform.Scene localScene;
        ArSceneView arScene;
        ArSceneView sceneView = this.owner.sceneView;
        ProximityClient proximityClient = this.owner.proximityClient;
        if (sceneView == null) {
            return;
        }
        Frame arFrame = sceneView.getArFrame();
        if (arFrame == null) {
            return;
        }
        Camera camera = arFrame.getCamera();
        if (camera == null || (arScene = this.owner.sceneView) == null || (localScene = arScene.getScene()) == null) {
            return;
        }
        com.google.ar.sceneform.Camera cameraNode = localScene.getCamera();
        if (cameraNode == null) {
            return;
        }

        long timeMillis = frameEvent.getDeltaTime(TimeUnit.MILLISECONDS);

        TrackingState trackingState = camera.getTrackingState();
        PathfinderTrackingState trackState;
        switch (trackingState) {
            case TRACKING:
                trackState = PathfinderTrackingState.Tracking;
                break;
            case PAUSED:
                trackState = PathfinderTrackingState.Paused;
                break;
            case STOPPED:
                trackState = PathfinderTrackingState.Stopped;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        // The owner's client must be a ProximityClientImpl, because its service manager and
        // service id are read directly; any other implementation throws ClassCastException here.
        ProximityClientImpl proximityClientImpl = (ProximityClientImpl) proximityClient;
        ProximityServiceManager proximityServiceManager = proximityClientImpl.serviceManager;
        if (proximityServiceManager != null) {
            int stateServiceId = proximityClientImpl.serviceId;
            ProximityARCoreTrackingState proximityARCoreTrackingState;
            // This mapping goes by ordinal, so it holds only while PathfinderTrackingState
            // declares Tracking, Paused and Stopped in that order.
            switch (trackState.ordinal()) {
                case 0:
                    proximityARCoreTrackingState = ProximityARCoreTrackingState.TRACKING;
                    break;
                case 1:
                    proximityARCoreTrackingState = ProximityARCoreTrackingState.PAUSED;
                    break;
                case 2:
                    proximityARCoreTrackingState = ProximityARCoreTrackingState.STOPPED;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            proximityServiceManager.setProximityARCoreTrackingState(stateServiceId, proximityARCoreTrackingState);
        }

        switch (camera.getTrackingState()) {
            case TRACKING: {
                ProximityPathFinder pathFinderImpl = this.owner;
                AccuracyLevel accuracy;
                long pausedTime;
                long shownTime;
                // lastEventTime holds the milliseconds spent paused. The first tracking frame
                // after a pause reports that total, clamped at zero, to the debug listener. Every
                // path resets it, so the next pause counts from zero.
                if (pathFinderImpl.lastEventTime != 0) {
                    PathfinderDebugListener debugHandler = pathFinderImpl.debugDeviceMetricsLogger;
                    if (debugHandler != null) {
                        pausedTime = pathFinderImpl.lastEventTime;
                        shownTime = pausedTime >= 0 ? pausedTime : 0;
                        debugHandler.onDebugMessage("paused time:" + shownTime);
                        pathFinderImpl.lastEventTime = 0L;
                    } else {
                        pathFinderImpl.lastEventTime = 0L;
                    }
                } else {
                    pathFinderImpl.lastEventTime = 0L;
                }

                // anchorOffset is pointed at the fresh translation array before positionOffset is
                // added. That way rotationOffset, which still names last frame's array, keeps the
                // previous position.
                float[] translationVector = camera.getPose().getTranslation();
                pathFinderImpl.anchorOffset = translationVector;
                for (int axis = 0; axis < 3; axis++) {
                    pathFinderImpl.anchorOffset[axis] += pathFinderImpl.positionOffset[axis];
                }
                // dx and dxy build the squared distance from the previous position in
                // rotationOffset; the z term is added in the test below.
                double dx = Math.pow((double) pathFinderImpl.anchorOffset[0] - pathFinderImpl.rotationOffset[0], 2.0);
                double dxy = Math.pow((double) pathFinderImpl.anchorOffset[1] - pathFinderImpl.rotationOffset[1], 2.0) + dx;
                // A jump farther than the smoothing threshold is absorbed into the position offset.
                if (Math.sqrt(Math.pow((double) pathFinderImpl.anchorOffset[2] - pathFinderImpl.rotationOffset[2], 2.0) + dxy) > pathFinderImpl.smoothingFactor) {
                    // The jump is cancelled, and the shift is kept in positionOffset for later
                    // frames. Example with a threshold of 0.2: previous (0,0,0) and current
                    // (0.3,0.4,0) are 0.5 apart, so positionOffset gains (-0.3,-0.4,0) and the
                    // position stays (0,0,0).
                    float[] offsetVector = new float[] { 0.0f, 0.0f, 0.0f };
                    for (int axis = 0; axis < 3; axis++) {
                        float delta = offsetVector[axis] = pathFinderImpl.rotationOffset[axis] - pathFinderImpl.anchorOffset[axis];
                        pathFinderImpl.positionOffset[axis] += delta;
                    }
                    pathFinderImpl.anchorOffset = pathFinderImpl.rotationOffset;
                }
                // The accepted position becomes the reference for the next frame's jump test;
                // after this line both fields name the same array.
                pathFinderImpl.rotationOffset = pathFinderImpl.anchorOffset;

                // Heading and distance need lastPosition; while it is null, only the timers and
                // the pose feed below run.
                float[] lastPosition = pathFinderImpl.lastPosition;
                if (lastPosition != null) {
                    // Yaw is shifted up by 360 if negative and subtracted from the bearing to
                    // lastPosition, and a negative result is shifted up by 360 again. Example:
                    // bearing 30 and yaw -90 give 30 - 270 = -240, which is reported as 120.
                    int arrowAngle = PathVectors.yawOf(cameraNode);
                    int arrowAngle3 = PathVectors.angleTo(pathFinderImpl.anchorOffset, lastPosition) - (arrowAngle + (arrowAngle >= 0 ? 0 : 360));
                    arrowAngle3 += (arrowAngle3 >= 0 ? 0 : 360);
                    double distance = PathVectors.distanceTo(pathFinderImpl.anchorOffset, lastPosition);
                    // The y component of lastPosition doubles as a marker: -1 replaces the
                    // distance with scaleFactor, -2 sets accuracy to ROUGH, and any other value
                    // gives ACCURATE.
                    boolean distLessThan1M = (lastPosition[1] == -1.0f);
                    if (lastPosition[1] == -2.0f) {
                        accuracy = AccuracyLevel.ROUGH;
                    } else {
                        accuracy = AccuracyLevel.ACCURATE;
                    }

                    // The listener gets the heading and accuracy through onAccuracyChanged, and
                    // the distance through onRssiChanged; that distance is either scaleFactor or
                    // the measured value times 100.
                    PathfinderListener deviceFindResult = pathFinderImpl.listener;
                    if (deviceFindResult != null) {
                        if (distLessThan1M) {
                            distance = pathFinderImpl.scaleFactor;
                        } else {
                            distance *= 100;
                        }
                        deviceFindResult.onAccuracyChanged(arrowAngle3, accuracy);
                        deviceFindResult.onRssiChanged(distance);
                    }
                    // lastSampleTime, and lastUpdateTime below, record the wall-clock time of the
                    // first qualifying frame and are not overwritten while nonzero.
                    if (pathFinderImpl.lastSampleTime == 0L) {
                        pathFinderImpl.lastSampleTime = System.currentTimeMillis();
                    }
                }
                if (pathFinderImpl.lastUpdateTime == 0L) {
                    pathFinderImpl.lastUpdateTime = System.currentTimeMillis();
                }
                // The service receives the corrected position, not the raw translation, together
                // with the pose's Z axis.
                float[] cameraPose = pathFinderImpl.anchorOffset;
                float[] cameraRotation = camera.getPose().getZAxis();
                ProximityServiceManager locationManager = proximityClientImpl.serviceManager;
                if (locationManager != null) {
                    int serviceId = proximityClientImpl.serviceId;
                    locationManager.feedInProximityPoseData(serviceId, ProximityPoseData.createInstance(cameraPose, cameraRotation));
                }
                break;
            }
            case PAUSED: {
                ProximityPathFinder pathFinderImpl2 = this.owner;
                // Example: at 33 ms per frame, the 31st paused frame reaches 1023 ms and clears
                // path finding; only a later tracking frame resets the total.
                if ((pathFinderImpl2.lastEventTime += timeMillis) > 1000L) {
                    Logger2 logger2 = Logger2.INSTANCE;
                    Logger2.logError("ProximityPathFinderImpl", "tracking", "tracking state has been paused for a log time");
                    pathFinderImpl2.clearPathFinding(StopReason.TrackingPausedTooLongTime);
                }
                long pausedTime = pathFinderImpl2.lastEventTime;
                PathfinderDebugListener debugHandler2 = pathFinderImpl2.debugDeviceMetricsLogger;
                if (debugHandler2 != null) {
                    long shownTime = pausedTime >= 0 ? pausedTime : 0L;
                    debugHandler2.onDebugMessage("paused time:" + shownTime);
                    return;
                }
                break;
            }
            // A stopped camera ends path finding at once; its state was already sent to the
            // service above.
            case STOPPED: {
                Logger2 logger3 = Logger2.INSTANCE;
                Logger2.logError("ProximityPathFinderImpl", "tracking", "STOPPED");
                this.owner.clearPathFinding(StopReason.TrackingStopped);
                return;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
