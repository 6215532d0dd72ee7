/*
 * Gathers results into the caller-supplied set c while visiting Kc.e_2 objects. For each visited
 * object other than b whose S() is an E_2, function d is applied to that scope and everything it
 * returns is added to c.
 */
package Xc;

import java.util.Collection;
import java.util.Set;

import uc.Intrinsics;

public final class C_2 extends Jd.m_2 {
    public final Kc.e_2 b;
    public final Set c;
    public final uc.l_2 d;

    public C_2(Kc.e_2 b, Set c, tc.b_2 function) {
        this.b = b;
        this.c = c;
        // The function is stored under the uc.l_2 type and cast back to tc.b_2 in c(Object) so
        // that its f can be called.
        d = (uc.l_2) function;
    }

    @Override
    public final boolean c(Object o) {
        Kc.e_2 current = (Kc.e_2) o;
        Intrinsics.checkNotNullParameter(current, "current");
        if (current != b) {
            td.n_2 staticScope = current.S();
            Intrinsics.checkNotNullExpressionValue(staticScope, "current.staticScope");
            if (staticScope instanceof E_2) {
                Collection collection = (Collection) ((tc.b_2) d).f(staticScope);
                // The result is false once a collection was added, and true for b itself or for a
                // scope that is not an E_2.
                c.addAll(collection);
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object i() {
        return fc.Unit.INSTANCE;
    }
}
