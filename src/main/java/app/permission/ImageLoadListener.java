package app.permission;

import app.log.Logger2;
import app.util2.HelperUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import loading.LoadException;
import requests.RequestListener;
import targets.Target;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;

// RequestListener used by RemoteImageView for image and svg loading (variant picks the payload type).
public final class ImageLoadListener implements RequestListener {

    public final int variant;
    public final Function0 stableIndex;
    public final kotlin.Function getOnChosen;

    /**
     * Despite its name, stableIndex is the failure callback. getOnChosen is the success callback,
     * and its type depends on variant.
     */
    public ImageLoadListener(Function0 stableIndex, kotlin.Function getOnChosen, int variant) {
        this.variant = variant;
        this.stableIndex = stableIndex;
        this.getOnChosen = getOnChosen;
    }

    @Override
    public final void onLoadFailed(LoadException error, Target target) {
        // Both variants log the error and run the failure callback. Only the log tag differs.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(target, "target");
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logError("RemoteImageView", "load::onResourceLoadingFailed", "Failed to load image" + (error != null ? error.getMessage() : ""));
                this.stableIndex.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(target, "target");
                Logger2 logger22 = Logger2.INSTANCE;
                Logger2.logError("RemoteImageView", "loadSvg::onResourceLoadingFailed", "Failed to load image" + (error != null ? error.getMessage() : ""));
                this.stableIndex.invoke();
                return;
        }
    }

    @Override
    public final void onResourceReady(Object resource, Object model, Target target, int dataSource) {
        // Variant 0 only signals success. The other variant passes the PictureDrawable on to the
        // callback.
        switch (this.variant) {
            case 0:
                Drawable drawable = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                HelperUtils.checkNotNull(dataSource, "dataSource");
                ((Function0) this.getOnChosen).invoke();
                return;
            default:
                PictureDrawable pictureDrawable = (PictureDrawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                HelperUtils.checkNotNull(dataSource, "dataSource");
                ((Function1) this.getOnChosen).invoke(pictureDrawable);
                return;
        }
    }
}
