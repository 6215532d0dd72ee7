package app.animation;

import android.graphics.RectF;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RectChangeListener extends l_2 implements b_2 {
    /**
     * Shared instance used as the default transform; f only checks its RectF argument is non-null
     * and returns the unit value.
     */
    public static final RectChangeListener IDENTITY = new RectChangeListener(1);

    @Override
    public final Object f(Object obj) {
        Intrinsics.checkNotNullParameter((RectF) obj, "it");
        return y_2.a;
    }

    public RectChangeListener(int i) {
        super(i);
    }
}
