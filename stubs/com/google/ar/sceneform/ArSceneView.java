package com.google.ar.sceneform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Stand-in for Sceneform's ArSceneView (com.google.ar.sceneform:core is not served): the AR
 * camera view the AR layouts and their bindings (ArOverlayBinding, ArSceneBinding) hold. Here it
 * is a plain SurfaceView that renders nothing: its scene gets no frames and there is no AR frame.
 */
public class ArSceneView extends SurfaceView {
    private final Scene scene = new Scene();

    public ArSceneView(Context context) {
        super(context);
    }

    public ArSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Scene getScene() {
        return scene;
    }

    /** The current ARCore frame; none without an AR session. */
    public com.google.ar.core.Frame getArFrame() {
        return null;
    }
}
