/*
 * Keeps the suspended state of UseOfLocationUrlUseCase.fetchLink, with key and label saved across
 * suspension. On resumption, invokeSuspend stores the result, sets the sign bit of labelBits and
 * re-enters fetchLink with null arguments, passing this object instead.
 */
package com.samsung.android.app.find.domain.usecase.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsLoadContinuation extends ContinuationImpl {
    public String key;
    public String label;
    public Object result;
    public int labelBits;
    public final UseOfLocationUrlUseCase outer;

    public SettingsLoadContinuation(UseOfLocationUrlUseCase useOfLocationUrlUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.outer = useOfLocationUrlUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.outer.fetchLink(null, null, this);
    }
}
