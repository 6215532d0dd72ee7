/*
 * Type-parameter resolver that rejects a null argument and otherwise always returns null; both
 * shared instances behave the same.
 */
package app.annotations2;

import descriptors.SystemBarStyle;

import javamodel.TypeParameterElement;

import runtime.Intrinsics;

public final class NullTypeParameterMapper implements ConsentAppState {
    /**
     * Holds no state, so the two instances are interchangeable.
     */
    public static final NullTypeParameterMapper defaultInstance = new NullTypeParameterMapper();
    public static final NullTypeParameterMapper nullInstance = new NullTypeParameterMapper();

    @Override
    public SystemBarStyle resolveTypeParameter(TypeParameterElement javaTypeParameter) {
        Intrinsics.checkNotNullParameter(javaTypeParameter, "javaTypeParameter");
        return null;
    }
}
