/*
 * IDENTITY is one shared instance made with 1; f casts its argument to RectF, passes it to k_2.f
 * with the label "it" and returns y_2.a.
 */
package app.animation;

import android.graphics.RectF;

import fc.y_2;

import tc.b_2;

import uc.k_2;
import uc.l_2;

public final class RectChangeListener extends l_2 implements b_2 {
    public static final RectChangeListener IDENTITY = new RectChangeListener(1);

    @Override
    public final Object f(Object obj) {
        k_2.f((RectF) obj, "it");
        return y_2.a;
    }

    public RectChangeListener(int i) {
        super(i);
    }
}
