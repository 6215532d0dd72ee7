/*
 * Answers battery queries for a DeviceComponentState by switching to the IO dispatcher and
 * delegating to BatteryQueryBlockKt.queryBatteries, which is given this handler and, through its
 * fields, the use case and detail handler.
 */
package device.state;

import kotlinx.coroutines.CoroutineScope;

import handler.BaseStateHandler;


import kotlin.jvm.internal.Intrinsics;

import app.device.usecase.DeviceBatteryUseCase;

public final class BatteryStateHandler extends BaseStateHandler {
    public final DeviceBatteryUseCase batteryRequest;
    public final DeviceDetailHandler detailHandler;

    public BatteryStateHandler(DeviceBatteryUseCase requestSpecificDeviceBattery, DeviceDetailHandler requestDetailHandler, CoroutineScope appScope) {
        super("BatteryStateHandler", appScope);
        // All three dependencies are null-checked first, so a missing one fails construction with
        // Kotlin's parameter-check exception.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestSpecificDeviceBattery, "requestSpecificDeviceBattery");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestDetailHandler, "requestDetailHandler");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appScope, "appScope");
        this.batteryRequest = requestSpecificDeviceBattery;
        this.detailHandler = requestDetailHandler;
    }

    @Override
    public final Object query(Object obj, kotlin.coroutines.Continuation handlerContinuation) {
        // Any argument that is not a DeviceComponentState throws ClassCastException before work
        // starts.
        DeviceComponentState deviceComponentState = (DeviceComponentState) obj;
        // withContext suspends the caller until queryBatteries finishes on DefaultIoScheduler and
        // returns its result, so the query runs off the caller's thread.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> BatteryQueryBlockKt.queryBatteries(this, deviceComponentState, (kotlin.coroutines.Continuation) continuation), handlerContinuation);
    }
}
