package com.google.ar.sceneform.math;

/** Stand-in for Sceneform's Quaternion (not served): a rotation, identity by default. */
public class Quaternion {
    public float x;
    public float y;
    public float z;
    public float w = 1.0f;

    public Quaternion() {
    }

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }
}
