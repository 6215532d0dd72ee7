package com.google.ar.sceneform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Stand-in for Sceneform's ArSceneView (com.google.ar.sceneform:core is not served): the AR
 * camera view the AR layouts and their bindings (ArOverlayBinding, ArSceneBinding) hold. Here it
 * is a plain SurfaceView that renders nothing.
 */
public class ArSceneView extends SurfaceView {
    public ArSceneView(Context context) {
        super(context);
    }

    public ArSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
