// Stand-in for ARCore's com.google.ar.core.Camera (not served): the tracking state and pose of the
// device camera in a frame.
package com.google.ar.core;

public class Camera {
    private final TrackingState trackingState;
    private final Pose pose;

    public Camera(TrackingState trackingState, Pose pose) {
        this.trackingState = trackingState;
        this.pose = pose;
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }

    public Pose getPose() {
        return pose;
    }
}
