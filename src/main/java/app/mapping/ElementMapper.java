/*
 * Single-argument function, shared through INSTANCE, that casts its argument to Kc.j and returns
 * its m_4(); any other type throws ClassCastException.
 */
package app.mapping;

import Kc.j;

import app.reflect2.k_2;
import app.reflect2.l_2;

public final class ElementMapper extends l_2 implements tc.b_2 {
    public static final ElementMapper INSTANCE = new ElementMapper(1);

    public ElementMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object f(Object obj) {
        j element = (j) obj;
        k_2.f(element, "it");
        return element.m_4();
    }
}
