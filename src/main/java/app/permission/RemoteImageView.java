package app.permission;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import loading.CachePolicy;
import requests.RequestBuilder;
import app.glide.GlideRequestBuilder;
import app.glide.GlideRequestManager;
import app.glide.SvgRequestListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.PictureDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class RemoteImageView extends AppCompatImageView {
    public RemoteImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * A Bitmap is set directly, with no load. For anything else, the third argument runs on
     * success and the fourth on failure.
     */
    public final void loadImage(Context context, Object obj, Function0 cameraIdleListener, Function0 cameraIdleListener2) {
        if (obj instanceof Bitmap) {
            setImageBitmap((Bitmap) obj);
            return;
        }
        RequestBuilder requestBuilder = com.bumptech.glide.b_2.c(context).r(obj);
        Intrinsics.checkNotNullExpressionValue(requestBuilder, "load(...)");
        ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) requestBuilder.applyDefaults()).y(false)).g(CachePolicy.STANDARD)).M(new ImageLoadListener(cameraIdleListener2, cameraIdleListener, 0)).K(this);
    }

    /**
     * Decodes to PictureDrawable for SVG. The drawable goes to cameraChangeListener on success,
     * and cameraIdleListener runs on failure.
     */
    public final void loadSvg(Context context, Object obj, Function1 cameraChangeListener, Function0 cameraIdleListener) {
        GlideRequestManager glideRequestManager = (GlideRequestManager) com.bumptech.glide.b_2.c(context);
        glideRequestManager.getClass();
        com.bumptech.glide.k_2 requestBuilder = new GlideRequestBuilder(glideRequestManager.a_2, glideRequestManager, PictureDrawable.class, glideRequestManager.b).applyDefaultCache().listener(new SvgRequestListener());
        Intrinsics.checkNotNullExpressionValue(requestBuilder, "listener(...)");
        ((GlideRequestBuilder) requestBuilder.R(obj)).M(new ImageLoadListener(cameraIdleListener, cameraChangeListener, 1)).K(this);
    }
}
