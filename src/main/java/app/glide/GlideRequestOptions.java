/*
 * Options subclass of h_2 whose overrides forward to the superclass and cast back to
 * GlideRequestOptions, so chained option calls keep this type. GlideRequestManager.v uses
 * applyRequestOptions to turn plain h_2 options into this class before storing them. Each cast
 * throws ClassCastException if a superclass call returns another type.
 */
package app.glide;

import Y1.g_2;

import a2.k_2;

import h2.j;
import h2.o_2;

import q2.h_2;

public final class GlideRequestOptions extends h_2
{
    @Override
    public final q2.a C(final j transformation) {
        // Goes through z with true instead of super.C.
        return (GlideRequestOptions) z(transformation, true);
    }

    @Override
    public final q2.a D() {
        return (GlideRequestOptions) super.D();
    }

    /**
     * Same path as a(options), but it accepts an h_2 and returns GlideRequestOptions, which is the
     * form GlideRequestManager.v needs.
     */
    public final GlideRequestOptions applyRequestOptions(final h_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final q2.a a(final q2.a options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final q2.a b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final Object clone() {
        // clone and e_3 both end in super.e_3.
        return (GlideRequestOptions) super.e_3();
    }

    @Override
    public final q2.a e_3() {
        return (GlideRequestOptions) super.e_3();
    }

    @Override
    public final q2.a f(final Class resourceClass) {
        return (GlideRequestOptions) super.f(resourceClass);
    }

    @Override
    public final q2.a g(final k_2 cacheStrategy) {
        return (GlideRequestOptions) super.g(cacheStrategy);
    }

    @Override
    public final q2.a h() {
        return (GlideRequestOptions) super.h();
    }

    @Override
    public final q2.a i(final o_2 strategy) {
        // Fixes the option to o_2.g and calls this class's w, so the result keeps this type.
        return (GlideRequestOptions) w(o_2.g, strategy);
    }

    @Override
    public final q2.a j(final int value) {
        return (GlideRequestOptions) super.j(value);
    }

    @Override
    public final q2.a m() {
        // Skips the superclass: it only sets q and returns this.
        q = true;
        return this;
    }

    @Override
    public final q2.a n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public final q2.a o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    public final q2.a p() {
        return (GlideRequestOptions) super.p();
    }

    @Override
    public final q2.a r(final int width, final int height) {
        return (GlideRequestOptions) super.r(width, height);
    }

    @Override
    public final q2.a s(final int value) {
        return (GlideRequestOptions) super.s(value);
    }

    @Override
    public final q2.a t(final N.b_2 value) {
        return (GlideRequestOptions) super.t(value);
    }

    @Override
    public final q2.a u() {
        return (GlideRequestOptions) super.u();
    }

    @Override
    public final q2.a w(final g_2 option, final o_2 value) {
        return (GlideRequestOptions) super.w(option, value);
    }

    @Override
    public final q2.a x(final t2.b_2 key) {
        return (GlideRequestOptions) super.x(key);
    }

    @Override
    public final q2.a y(final boolean flag) {
        // Passes the flag argument through to the superclass.
        return (GlideRequestOptions) super.y(flag);
    }
}
