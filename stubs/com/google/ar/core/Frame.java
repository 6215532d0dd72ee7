// Stand-in for ARCore's com.google.ar.core.Frame (ARCore is not served by the registry). There is
// no AR camera on this host, so ArSceneView never hands out a frame; the type carries the camera
// accessor the app's AR path finders read.
package com.google.ar.core;

public class Frame {
    private final Camera camera;

    public Frame(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }
}
