/*
 * Keeps a RectF and, in the constructor, builds an AnimationHelper on it, calls init, adds a
 * MarkerFilter made from this object and 13 to its listeners, then exposes the helper as
 * controller.
 */
package app.animation;

import android.graphics.RectF;

import app.pool.MarkerFilter;

import uc.l_2;

public final class BoundsController {
    public l_2 transform = RectChangeListener.IDENTITY;
    public final RectF bounds = new RectF();

    public final AnimationHelper controller;

    public BoundsController() {
        AnimationHelper animationHelper = new AnimationHelper(this.bounds);
        animationHelper.init();
        MarkerFilter markerFilter = new MarkerFilter(this, 13);
        animationHelper.listeners.add(markerFilter);
        this.controller = animationHelper;
    }
}
