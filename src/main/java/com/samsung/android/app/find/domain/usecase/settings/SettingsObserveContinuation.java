/*
 * Keeps the suspended state of DeviceStatusUseCase.getDeviceStatus and holds the collector across
 * suspension. invokeSuspend records the result, sets the sign bit of labelBits and re-enters
 * getDeviceStatus with this object as its continuation.
 */
package com.samsung.android.app.find.domain.usecase.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsObserveContinuation extends ContinuationImpl {
    public Rd.h_2 collector;
    public Object result;
    public int labelBits;
    public final DeviceStatusUseCase outer;

    public SettingsObserveContinuation(DeviceStatusUseCase deviceStatusUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.outer = deviceStatusUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.outer.getDeviceStatus(this);
    }
}
