/*
 * Turns a status callback carrying an int value and a string into an update of one of the
 * NearbyDevice's state flows, chosen by the kind fixed at construction. Kind 0 drives activeFlow,
 * kind 1 motionFlow, kind 2 ringingFlow, and any other kind proximityLevelFlow. The string
 * argument is cast but not read, and every path returns Unit.INSTANCE.
 */
package app.find.nearby;

import base.Unit;

import flow.MutableStateFlow;

import functions.Function2;

import logging.NearbyLogger;

import runtime.GattWriteCallback;

import app.finddevice.model.VolumeLevel;

public final class DeviceStatusSetter extends GattWriteCallback implements Function2 {
    public final int kind;
    public final NearbyDevice device;

    public DeviceStatusSetter(NearbyDevice nearbyDevice, int kind) {
        super(2);
        this.kind = kind;
        this.device = nearbyDevice;
    }

    @Override
    public final Object invoke(Object objectNumber, Object str) {
        int kind = this.kind;
        boolean z = false;
        NearbyDevice device = this.device;
        switch (kind) {
            default: {
                // Only 1 maps to Low, and 0 or any other value leaves Mute, so a value of 2 also
                // posts Mute.
                int intValue = ((Number)objectNumber).intValue();
                String str1 = (String)str;
                MutableStateFlow mutableStateFlow = device.proximityLevelFlow;
                VolumeLevel volumeLevel = VolumeLevel.Mute;
                if(intValue != 0) {
                    if(intValue == 1) {
                        volumeLevel = VolumeLevel.Low;
                    }
                }
                // getClass() throws NullPointerException here if the flow is null, before any
                // update runs.
                mutableStateFlow.getClass();
                mutableStateFlow.updateState(null, volumeLevel);
                return Unit.INSTANCE;
            }
            case 0: {
                int value1 = ((Number)objectNumber).intValue();
                String str1 = (String)str;
                MutableStateFlow activeFlow = device.activeFlow;
                // Only exactly 1 counts as active; 0, 2 or -1 all post false.
                if(value1 == 1) {
                    z = true;
                }
                Boolean bool = Boolean.valueOf(z);
                activeFlow.getClass();
                activeFlow.updateState(null, bool);
                return Unit.INSTANCE;
            }
            case 1: {
                int value2 = ((Number)objectNumber).intValue();
                String str1 = (String)str;
                MutableStateFlow motionFlow = device.motionFlow;
                if(value2 == 1) {
                    z = true;
                }
                Boolean bool = Boolean.valueOf(z);
                motionFlow.getClass();
                motionFlow.updateState(null, bool);
                return Unit.INSTANCE;
            }
            case 2: {
                int value3 = ((Number)objectNumber).intValue();
                String str2 = (String)str;
                MutableStateFlow autoVolumeFlow = device.ringingFlow;
                // Ringing changes only on a real transition: 1 while not ringing sets true, and 0
                // while ringing sets false. A repeat of the current state, such as 1 while already
                // ringing, or any other value such as 2, falls through to the log line and leaves
                // the flow unchanged.
                if(value3 == 1 && !((Boolean)autoVolumeFlow.getValue()).booleanValue()) {
                    Boolean ringing = Boolean.TRUE;
                    autoVolumeFlow.getClass();
                    autoVolumeFlow.updateState(null, ringing);
                }
                else if(value3 == 0 && ((Boolean)autoVolumeFlow.getValue()).booleanValue()) {
                    Boolean stopped = Boolean.FALSE;
                    autoVolumeFlow.getClass();
                    autoVolumeFlow.updateState(null, stopped);
                }
                else {
                    boolean isUserBuild = NearbyLogger.IS_USER_BUILD;
                    NearbyLogger.d("NearbyDeviceImpl", "registerRingStatusListener", "ignore this callback: value: " + value3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
