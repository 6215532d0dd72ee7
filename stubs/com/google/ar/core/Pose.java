// Stand-in for ARCore's com.google.ar.core.Pose (not served): the camera position and its Z axis.
package com.google.ar.core;

public class Pose {
    private final float[] translation;
    private final float[] zAxis;

    public Pose(float[] translation, float[] zAxis) {
        this.translation = translation.clone();
        this.zAxis = zAxis.clone();
    }

    public float[] getTranslation() {
        return translation.clone();
    }

    public float[] getZAxis() {
        return zAxis.clone();
    }
}
