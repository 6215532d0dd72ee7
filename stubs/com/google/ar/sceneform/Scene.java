package com.google.ar.sceneform;

import java.util.ArrayList;

/**
 * Stand-in for Sceneform's Scene (com.google.ar.sceneform:core is not served): the scene of an
 * ArSceneView with its camera node and its per-frame update listeners. There is no AR renderer on
 * this host, so no frame ever calls the listeners.
 */
public class Scene {
    /** Called once per rendered frame. */
    public interface OnUpdateListener {
        void onUpdate(FrameTime frameTime);
    }

    private final Camera camera = new Camera();
    private final ArrayList<OnUpdateListener> onUpdateListeners = new ArrayList<>();

    public Camera getCamera() {
        return camera;
    }

    public void addOnUpdateListener(OnUpdateListener onUpdateListener) {
        if (!onUpdateListeners.contains(onUpdateListener)) {
            onUpdateListeners.add(onUpdateListener);
        }
    }

    public void removeOnUpdateListener(OnUpdateListener onUpdateListener) {
        onUpdateListeners.remove(onUpdateListener);
    }
}
