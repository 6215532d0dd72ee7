package device.state;

import Od.A_2;
import Od.C_2;

import handler.BaseStateHandler;

import app.detail.SuspendTask;

import uc.k_2;

import app.device.usecase.DeviceBatteryUseCase;

public final class BatteryStateHandler extends BaseStateHandler {
    public final DeviceBatteryUseCase batteryRequest;
    public final DeviceDetailHandler detailHandler;

    public BatteryStateHandler(DeviceBatteryUseCase requestSpecificDeviceBattery, DeviceDetailHandler requestDetailHandler, A_2 appScope) {
        k_2.f(requestSpecificDeviceBattery, "requestSpecificDeviceBattery");
        k_2.f(requestDetailHandler, "requestDetailHandler");
        k_2.f(appScope, "appScope");
        super("BatteryStateHandler", appScope);
        this.batteryRequest = requestSpecificDeviceBattery;
        this.detailHandler = requestDetailHandler;
    }

    @Override
    public final Object query(Object obj, HandlerContinuation handlerContinuation) {
        DeviceComponentState deviceComponentState = (DeviceComponentState) obj;
        return C_2.E(Wd.d_2.c, new SuspendTask(deviceComponentState, this, null, 16), handlerContinuation);
    }
}
