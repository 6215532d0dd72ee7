/*
 * Keeps the suspended state of DeviceIdUseCase.getDeviceId. invokeSuspend records the resumed
 * result, sets the sign bit of labelBits and calls getDeviceId again with this object, which holds
 * no other fields to restore.
 */
package com.samsung.android.app.find.domain.usecase.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateResolverContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final DeviceIdUseCase this$0;

    public StateResolverContinuation(DeviceIdUseCase deviceIdUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = deviceIdUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.getDeviceId(this);
    }
}
