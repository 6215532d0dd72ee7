/*
 * Turns an input cast to Kc.e_2 into an iterable. The collection from x().n() is null-checked,
 * passed through k_2.g as a sequence, and wrapped in a Kd.p_2 built with argument 0.
 */
package Xc;

import java.util.Collection;

import uc.Intrinsics;

public final class B_2 implements Jd.a {
    /**
     * Shared stateless instance; a(Object) keeps no state between calls.
     */
    public static final B_2 a = new B_2();

    @Override
    public final Iterable a(Object o) {
        Kc.g_2 descriptor = (Kc.e_2) o;
        int p = D_2.p;
        Collection supertypes = descriptor.x().n();
        Intrinsics.checkNotNullExpressionValue(supertypes, "it.typeConstructor.supertypes");
        Kd.g_2 sequence = Kd.m_2.N(gc.l_2.I0(supertypes), k_2.g);
        return new Kd.p_2(sequence, 0);
    }
}
