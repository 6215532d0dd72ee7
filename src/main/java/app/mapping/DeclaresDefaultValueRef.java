/*
 * Callable reference of arity 1 to S_2.p1. It reports its name as declaresDefaultValue and its JVM
 * signature as declaresDefaultValue()Z, which means no parameters and a boolean result.
 */
package app.mapping;

import Bc.e_2;

import Nc.S_2;

import app.reflect2.i;
import app.reflect2.k_2;
import app.reflect2.u_2;

public final class DeclaresDefaultValueRef extends i implements tc.b_2 {
    public static final DeclaresDefaultValueRef INSTANCE = new DeclaresDefaultValueRef(1);

    public DeclaresDefaultValueRef(int arity) {
        super(arity);
    }

    /**
     * Casts the single argument to S_2 and returns its p1(); an argument of any other type throws
     * ClassCastException.
     */
    @Override
    public final Object f(Object obj) {
        S_2 descriptor = (S_2) obj;
        k_2.f(descriptor, "p0");
        return descriptor.p1();
    }

    @Override
    public final String getName() {
        return "declaresDefaultValue";
    }

    @Override
    public final e_2 h() {
        return u_2.a.b(S_2.class);
    }

    @Override
    public final String l() {
        return "declaresDefaultValue()Z";
    }
}
