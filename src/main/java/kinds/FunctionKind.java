/*
 * Lists four function kinds, each pairing a value from o_2 with a text prefix; KFunction and
 * KSuspendFunction share o_2.h.
 */
package kinds;

import Hc.o_2;

public enum FunctionKind {
    Function(o_2.j, "Function"),
    SuspendFunction(o_2.e, "SuspendFunction"),
    KFunction(o_2.h, "KFunction"),
    KSuspendFunction(o_2.h, "KSuspendFunction");

    public static final Ua.a factory = new Ua.a();
    public final jd.c_2 fqName;

    public final String prefix;

    FunctionKind(jd.c_2 fqName, String str) {
        this.fqName = fqName;
        this.prefix = str;
    }

    /**
     * Appends the arity to the prefix before calling jd.f.e, so SuspendFunction with 2 gives
     * "SuspendFunction2".
     */
    public final jd.f nameWithArity(int i) {
        return jd.f.e(this.prefix + i);
    }
}
