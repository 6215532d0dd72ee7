package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;

/**
 * Stand-in for Sceneform's Camera node (not served): the scene camera whose world rotation gives the
 * direction the phone faces. Without an AR session it keeps the identity rotation.
 */
public class Camera {
    private final Quaternion worldRotation = new Quaternion();

    public Quaternion getWorldRotation() {
        return new Quaternion(worldRotation.x, worldRotation.y, worldRotation.z, worldRotation.w);
    }
}
