/*
 * Passes SurfaceHolder events to a ProfileImage and its W_2 renderer: creation hands over the new
 * Surface and marks the surface available, a size change gives renderer.h and renderer.i each a
 * new GattCallbackStub(0, 0, width, height), and destruction calls release.
 */
package ar.ixvolin;

import gatt.GattCallbackStub;

import profile.ProfileImage;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.ar.sceneform.rendering.W_2;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final ProfileImage this$0;

    public SurfaceCallback(ProfileImage profileImage) {
        this.this$0 = profileImage;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        W_2 renderer = (W_2)this.this$0.renderer;
        renderer.h.g(new GattCallbackStub(0, 0, width, height));
        renderer.i.g(new GattCallbackStub(0, 0, width, height));
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        ProfileImage profileImage = this.this$0;
        Surface surface = surfaceHolder.getSurface();
        W_2 renderer = (W_2)profileImage.renderer;
        // f and n are assigned under the renderer's monitor, so code that also locks the renderer
        // sees both changes together.
        synchronized (renderer) {
            renderer.f = surface;
            renderer.n = true;
        }
        profileImage.surfaceAvailable = true;
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        this.this$0.release();
    }
}
