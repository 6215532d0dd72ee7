/*
 * Glide RequestBuilder subclass that narrows the return type of its chaining methods to
 * GlideRequestBuilder so callers can keep chaining on this class. Nearly every override forwards
 * to the superclass and casts the result; each cast throws ClassCastException if the superclass
 * returns a builder of another type. A few overrides route through other methods instead of their
 * own super version, and m sets the inherited q field directly. GlideRequestManager creates the
 * instances.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import h2.j;
import h2.o_2;

import java.io.File;

import q2.g_2;

public final class GlideRequestBuilder extends RequestBuilder {
    @Override
    public final q2.a C(final j transformation) {
        // Calls z with true rather than super.C, so the transformation goes through z with that
        // flag set.
        return (GlideRequestBuilder) z(transformation, true);
    }

    @Override
    public final q2.a D() {
        return (GlideRequestBuilder) super.D();
    }

    @Override
    public final RequestBuilder E(final g_2 listener) {
        return (GlideRequestBuilder) super.E(listener);
    }

    @Override
    public final RequestBuilder F_4(final q2.a options) {
        return (GlideRequestBuilder) super.F_4(options);
    }

    @Override
    public final RequestBuilder H_3() {
        return (GlideRequestBuilder) super.H_3();
    }

    @Override
    public final RequestBuilder I(final RequestBuilder builder) {
        return (GlideRequestBuilder) super.I(builder);
    }

    @Override
    public final RequestBuilder J(final Object model) {
        return (GlideRequestBuilder) super.J(model);
    }

    @Override
    public final RequestBuilder M(final g_2 listener) {
        return (GlideRequestBuilder) super.M(listener);
    }

    @Override
    public final RequestBuilder O(final File file) {
        // O, P and Q all funnel their model into R, whatever its declared type.
        return (GlideRequestBuilder) R(file);
    }

    @Override
    public final RequestBuilder P(final Object model) {
        return (GlideRequestBuilder) R(model);
    }

    @Override
    public final RequestBuilder Q(final String model) {
        return (GlideRequestBuilder) R(model);
    }

    @Override
    public final RequestBuilder S() {
        return (GlideRequestBuilder) super.S();
    }

    @Override
    public final RequestBuilder T(final j2.b_2 value) {
        return (GlideRequestBuilder) super.T(value);
    }

    /**
     * Fixed shortcut that applies a2.k_2.d through g.
     */
    public final GlideRequestBuilder applyDiskCacheStrategy() {
        return (GlideRequestBuilder) super.g(a2.k_2.d);
    }

    /**
     * ImageLoadListener must be a g_2 for this call to compile; it is handed to the same M that
     * the override above uses.
     */
    public final GlideRequestBuilder withListener(final ImageLoadListener listener) {
        return (GlideRequestBuilder) super.M(listener);
    }

    @Override
    public final q2.a a(final q2.a options) {
        return (GlideRequestBuilder) super.F_4(options);
    }

    @Override
    public final Object clone() {
        // clone, e_3 and H_3 all end in super.H_3, so they return the same kind of copy.
        return (GlideRequestBuilder) super.H_3();
    }

    @Override
    public final q2.a d() {
        return (GlideRequestBuilder) super.d();
    }

    @Override
    public final q2.a e_3() {
        return (GlideRequestBuilder) super.H_3();
    }

    @Override
    public final q2.a f(final Class resourceClass) {
        return (GlideRequestBuilder) super.f(resourceClass);
    }

    @Override
    public final q2.a g(final a2.k_2 cacheStrategy) {
        return (GlideRequestBuilder) super.g(cacheStrategy);
    }

    @Override
    public final q2.a h() {
        return (GlideRequestBuilder) super.h();
    }

    @Override
    public final q2.a i(final o_2 strategy) {
        // Always passes o_2.g as the option, going through this class's w so the result stays a
        // GlideRequestBuilder.
        return (GlideRequestBuilder) w(o_2.g, strategy);
    }

    @Override
    public final q2.a j(final int value) {
        return (GlideRequestBuilder) super.j(value);
    }

    @Override
    public final q2.a m() {
        // Unlike the other overrides, m skips the superclass entirely; it only sets q and returns
        // this builder.
        q = true;
        return this;
    }

    @Override
    public final q2.a n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public final q2.a o() {
        return (GlideRequestBuilder) super.o();
    }

    @Override
    public final q2.a p() {
        return (GlideRequestBuilder) super.p();
    }

    @Override
    public final q2.a r(final int width, final int height) {
        return (GlideRequestBuilder) super.r(width, height);
    }

    @Override
    public final q2.a s(final int value) {
        return (GlideRequestBuilder) super.s(value);
    }

    @Override
    public final q2.a t(final N.b_2 value) {
        return (GlideRequestBuilder) super.t(value);
    }

    @Override
    public final q2.a u() {
        return (GlideRequestBuilder) super.u();
    }

    @Override
    public final q2.a w(final Y1.g_2 option, final o_2 value) {
        return (GlideRequestBuilder) super.w(option, value);
    }

    @Override
    public final q2.a x(final t2.b_2 key) {
        return (GlideRequestBuilder) super.x(key);
    }

    @Override
    public final q2.a y(final boolean flag) {
        return (GlideRequestBuilder) super.y(flag);
    }

    /**
     * Arguments pass unchanged to RequestBuilder; GlideRequestManager.b supplies them.
     */
    public GlideRequestBuilder(final Glide glide, final RequestManager requestManager, final Class resourceClass, final Context context) {
        super(glide, requestManager, resourceClass, context);
    }
}
