/*
 * Turns a byte array into a call on BleAdvertiseData's static helpers, so the helpers can be
 * passed wherever a Consumer is expected. The kind fixed at construction picks the helper: 0 goes
 * to applyData, and any other value goes to applyExtraData. Both helpers write into the same
 * AdvertiseData.Builder.
 */
package com.samsung.android.mcf.ble;

import android.bluetooth.le.AdvertiseData;

import java.util.function.Consumer;

public final class AdvertiseDataConsumer implements Consumer {
    public final BleAdvertiseData advertiseData;
    public final AdvertiseData.Builder advertiseBuilder;
    public final int kind;

    public AdvertiseDataConsumer(BleAdvertiseData advertiseData, AdvertiseData.Builder advertiseBuilder, int kind) {
        this.kind = kind;
        this.advertiseData = advertiseData;
        this.advertiseBuilder = advertiseBuilder;
    }
    
    @Override
    public final void accept(Object obj) {
        // Any kind other than 0 falls to the extra-data path. Each path casts the argument to
        // byte[], so any other type throws ClassCastException.
        switch (kind) {
            case 0:
                BleAdvertiseData.applyData(advertiseData, advertiseBuilder, (byte[]) obj);
                return;
            default:
                BleAdvertiseData.applyExtraData(advertiseData, advertiseBuilder, (byte[]) obj);
                return;
        }
    }
}
