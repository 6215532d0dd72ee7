package com.samsung.android.app.find.domain.usecase.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of invoke, keeping the command manager across suspension points.
 */
public final class SettingsSaveContinuation extends ContinuationImpl {
    public CommandManager state;
    public Object result;
    public int labelBits;
    public final UseOfLocationUrlUseCase outer;

    public SettingsSaveContinuation(UseOfLocationUrlUseCase useOfLocationUrlUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.outer = useOfLocationUrlUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        // The null arguments are placeholders; on resumption invoke reads its state from this
        // object.
        return this.outer.invoke(null, null, this);
    }
}
