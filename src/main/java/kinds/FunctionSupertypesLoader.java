/*
 * Supplies supertypes for a FunctionClass based on its kind. Function gets Log2.supertypeOf with
 * false and SuspendFunction gets it with true, each wrapped by d_2.T, while both K kinds get an
 * empty list.
 */
package kinds;

import Nc.b_2;

import gc.EmptyList;

import i3.Log2;

import java.util.List;

import td.h_2;

import zd.k_2;

public final class FunctionSupertypesLoader extends h_2 {
    @Override // td.h_2
    public final List h() {
        FunctionClass functionClass = (FunctionClass) this.b;
        // The ordinal check depends on declaration order, 0 for Function and 1 for
        // SuspendFunction, so reordering FunctionKind changes the result.
        int ordinal = functionClass.functionKind.ordinal();
        return ordinal != 0 ? ordinal != 1 ? EmptyList.INSTANCE : com.bumptech.glide.d_2.T(Log2.supertypeOf(functionClass, true)) : com.bumptech.glide.d_2.T(Log2.supertypeOf(functionClass, false));
    }

    public FunctionSupertypesLoader(k_2 storage, b_2 descriptor) {
        super(storage, descriptor);
    }
}
