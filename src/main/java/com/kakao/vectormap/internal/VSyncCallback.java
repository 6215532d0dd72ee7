/*
 * Drives per-frame rendering: once posted to the Choreographer, the callback reposts itself on
 * every vsync and asks the wrapped map surface to render.
 */
package com.kakao.vectormap.internal;

import android.view.Choreographer;
import android.view.SurfaceView;

import com.kakao.vectormap.graphics.IMapSurfaceView;

public class VSyncCallback implements Choreographer.FrameCallback {
    private IMapSurfaceView surfaceView;


    public VSyncCallback(IMapSurfaceView surfaceView)
    {
        this.surfaceView = surfaceView;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // Re-register for the next vsync so a render is requested every frame
        Choreographer.getInstance().postFrameCallback(this);
        // With a null surface, the callback stays registered but skips rendering.
        if(surfaceView != null)
            surfaceView.requestRender();
    }

    /**
     * Returns the Android view behind the wrapped map surface.
     */
    public SurfaceView getSurfaceView()
    {
        return surfaceView.getView();
    }
}
