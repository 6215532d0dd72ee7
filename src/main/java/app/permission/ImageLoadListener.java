/*
 * Passes the outcome of a Glide image request to caller callbacks. On failure it logs the error
 * under a label naming the loader and runs stableIndex. On success it runs getOnChosen, with no
 * argument for variant 0 and with the PictureDrawable for any other variant. Both methods return
 * false, which under Glide's RequestListener contract lets Glide go on to deliver the result or
 * error to the target as usual.
 */
package app.permission;

import app.log.Logger2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;

// RequestListener used by RemoteImageView for image and svg loading (variant picks the payload type).
public final class ImageLoadListener implements RequestListener {

    /**
     * 0 is the plain image path built by RemoteImageView.loadImage; any other value is the SVG
     * path from loadSvg, whose resource is a PictureDrawable.
     */
    public final int variant;
    public final Function0 stableIndex;
    /**
     * Typed as kotlin.Function because its arity depends on variant: it must be a Function0 for
     * variant 0 and a Function1 otherwise, or the cast in onResourceReady throws
     * ClassCastException.
     */
    public final kotlin.Function getOnChosen;

    public ImageLoadListener(Function0 stableIndex, kotlin.Function getOnChosen, int variant) {
        this.variant = variant;
        this.stableIndex = stableIndex;
        this.getOnChosen = getOnChosen;
    }

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target target, boolean isFirstResource) {
        switch (this.variant) {
            case 0:
                // Kotlin's null check throws for a null target before anything is logged or
                // called.
                Intrinsics.checkNotNullParameter(target, "target");
                Logger2 logger2 = Logger2.INSTANCE;
                // When error is null, only the fixed text is logged.
                Logger2.logError("RemoteImageView", "load::onResourceLoadingFailed", "Failed to load image" + (error != null ? error.getMessage() : ""));
                // The failure callback runs after logging, and the same callback serves both
                // variants.
                this.stableIndex.invoke();
                return false;
            default:
                Intrinsics.checkNotNullParameter(target, "target");
                Logger2 logger22 = Logger2.INSTANCE;
                Logger2.logError("RemoteImageView", "loadSvg::onResourceLoadingFailed", "Failed to load image" + (error != null ? error.getMessage() : ""));
                this.stableIndex.invoke();
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (this.variant) {
            case 0:
                Drawable drawable = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                ((Function0) this.getOnChosen).invoke();
                return false;
            default:
                // The cast throws ClassCastException if the request did not produce a
                // PictureDrawable, so this branch suits only requests built with
                // as(PictureDrawable.class).
                PictureDrawable pictureDrawable = (PictureDrawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                ((Function1) this.getOnChosen).invoke(pictureDrawable);
                return false;
        }
    }
}
