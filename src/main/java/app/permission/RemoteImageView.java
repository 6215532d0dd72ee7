/*
 * An image view filled either directly from a Bitmap or by a Glide request, whose
 * ImageLoadListener passes success and failure to the caller's callbacks. loadImage accepts any
 * model Glide can load and reports success with no argument; loadSvg decodes to a PictureDrawable
 * and passes it to the success callback.
 */
package app.permission;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
     * A Bitmap is shown at once and neither callback runs. Otherwise cameraIdleListener is the
     * success callback and cameraIdleListener2 the failure one, since ImageLoadListener takes the
     * failure callback first.
     */
    public final void loadImage(Context context, Object obj, Function0 cameraIdleListener, Function0 cameraIdleListener2) {
        if (obj instanceof Bitmap) {
            setImageBitmap((Bitmap) obj);
            return;
        }
        RequestBuilder requestBuilder = Glide.with(context).load(obj);
        Intrinsics.checkNotNullExpressionValue(requestBuilder, "load(...)");
        ((RequestBuilder) requestBuilder.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).addListener(new ImageLoadListener(cameraIdleListener2, cameraIdleListener, 0)).into(this);
    }

    /**
     * cameraChangeListener receives the PictureDrawable on success, and cameraIdleListener runs on
     * failure. listener replaces any earlier listeners with SvgRequestListener, and addListener
     * then appends the ImageLoadListener. Only decoded resources are cached on disk.
     */
    public final void loadSvg(Context context, Object obj, Function1 cameraChangeListener, Function0 cameraIdleListener) {
        RequestBuilder requestBuilder = ((RequestBuilder) Glide.with(context).as(PictureDrawable.class).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).listener(new SvgRequestListener());
        Intrinsics.checkNotNullExpressionValue(requestBuilder, "listener(...)");
        requestBuilder.load(obj).addListener(new ImageLoadListener(cameraIdleListener, cameraChangeListener, 1)).into(this);
    }
}
