/*
 * Glide RequestManager subclass that makes each builder it creates a GlideRequestBuilder and each
 * options object it stores through v a GlideRequestOptions. b is the factory, and l goes through
 * it for Drawable loads. The remaining overrides cast whatever the superclass returns.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

import q2.h_2;

public final class GlideRequestManager extends RequestManager {

    @Override
    public final RequestBuilder b(final Class resourceClass) {
        // Passes the inherited a_2 and b fields plus this manager, so the new builder is tied to
        // this manager.
        return new GlideRequestBuilder(a_2, this, resourceClass, b);
    }

    @Override
    public final RequestBuilder e() {
        return (GlideRequestBuilder) super.e();
    }

    @Override
    public final RequestBuilder l() {
        return (GlideRequestBuilder) b(Drawable.class);
    }

    @Override
    public final RequestBuilder q(final File file) {
        return (GlideRequestBuilder) super.q(file);
    }

    @Override
    public final RequestBuilder r(final Object model) {
        return (GlideRequestBuilder) super.r(model);
    }

    @Override
    public final RequestBuilder s(final String model) {
        return (GlideRequestBuilder) super.s(model);
    }

    @Override
    public final void v(final h_2 requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.v(requestOptions);
            return;
        }
        // Options of any other h_2 type are first applied to a new GlideRequestOptions, so super.v
        // always receives that subclass.
        super.v(new GlideRequestOptions().applyRequestOptions(requestOptions));
    }

    public GlideRequestManager(final Glide glide, final n2.d_2 lifecycle, final n2.k_2 treeNode, final Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
