/*
 * Float read and write accessor over g_2, where type picks the target: m reads and z writes either
 * one edge of a RectF or the field a of an o0.e_2 holder. Edge values are exposed in hundredths.
 * On write the value is divided by 100 and stored into the passed rectangle, which is then handed
 * to AnimationHelper.applyRect on the target helper. The holder kind stores and returns the value
 * unscaled and never touches the obj argument.
 */
package app.animation;

import android.graphics.RectF;

import app.util3.g_2;

public final class RectFProperty extends g_2 {
    public final int type;
    public final Object target;

    // Kinds 0-3 expose one edge of a RectF scaled by 100; kind 4 reads a float holder.
    @Override
    public final float m(Object obj) {
        switch (this.type) {
            case 0:
                return ((RectF) obj).left * 100.0f;
            case 1:
                return ((RectF) obj).top * 100.0f;
            case 2:
                return ((RectF) obj).right * 100.0f;
            case 3:
                return ((RectF) obj).bottom * 100.0f;
            default:
                return ((o0.e_2) this.target).a;
        }
    }

    @Override
    public final void z(Object obj, float value) {
        switch (this.type) {
            case 0:
                RectF rectF = (RectF) obj;
                // Example: z with 250 sets left to 2.5, and m then reads it back as 250.
                rectF.left = value / 100.0f;
                AnimationHelper.applyRect((AnimationHelper) this.target, rectF);
                return;
            case 1:
                RectF rectF2 = (RectF) obj;
                rectF2.top = value / 100.0f;
                AnimationHelper.applyRect((AnimationHelper) this.target, rectF2);
                return;
            case 2:
                RectF rectF3 = (RectF) obj;
                rectF3.right = value / 100.0f;
                AnimationHelper.applyRect((AnimationHelper) this.target, rectF3);
                return;
            case 3:
                RectF rectF4 = (RectF) obj;
                rectF4.bottom = value / 100.0f;
                AnimationHelper.applyRect((AnimationHelper) this.target, rectF4);
                return;
            default:
                ((o0.e_2) this.target).a = value;
                return;
        }
    }

    /**
     * type must be 0 to 3 here, since any other value reaches the default branches, which cast
     * target to o0.e_2.
     */
    public RectFProperty(AnimationHelper animationHelper, AnimationHelper animationHelper2, int i) {
        super();
        this.type = i;
        this.target = animationHelper2;
    }

    public RectFProperty(o0.e_2 holder) {
        super();
        this.type = 4;
        this.target = holder;
    }
}
