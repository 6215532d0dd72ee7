package com.samsung.android.mcf.proximity.api;

/**
 * ProximityPoseData contains a pose matrix and a Z axis vector.
 */
public class ProximityPoseData {

    // pose matrix
    private final float[] mPose;

    // float[3]: ZAxis
    private final float[] mZAxis;

    public ProximityPoseData(float[] pose, float[] zAxis) {
        // Arrays are stored by reference, so later changes made by the caller show through the
        // getters.
        this.mPose = pose;
        this.mZAxis = zAxis;
    }

    /**
     * Creates a ProximityPoseData data, or returns null if the Z axis does not have 3 values.
     */
    public static ProximityPoseData createInstance(float[] pose, float[] zAxis) {
        // Only the Z axis length is checked. The pose array is stored as given.
        if (zAxis.length != 3) {
            return null;
        }
        return new ProximityPoseData(pose, zAxis);
    }

    /* Getter */

    public float[] getPose() {
        return mPose;
    }

    public float[] getZAxis() {
        return mZAxis;
    }

    @Override
    public String toString() {
        // Prints only the first three values of each array.
        return "ProximityPoseData{" +
                "Pose=" + (mPose == null ? "null" : "("
                + mPose[0] + ", "
                + mPose[1] + ", "
                + mPose[2] + ")") +
                ", ZAxis=" + (mZAxis == null ? "null" : "("
                + mZAxis[0] + ", "
                + mZAxis[1] + ", "
                + mZAxis[2] + ")") +
                '}';
    }
}
