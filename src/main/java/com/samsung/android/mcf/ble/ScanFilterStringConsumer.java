/*
 * Passes a string into a ScanFilter.Builder as either the device name or the device address,
 * chosen by the kind fixed at construction. This lets the builder setter be handed over as a
 * Consumer.
 */
package com.samsung.android.mcf.ble;

import android.bluetooth.le.ScanFilter;

import java.util.function.Consumer;

public final class ScanFilterStringConsumer implements Consumer {
    public final ScanFilter.Builder builder;
    public final int kind;

    public ScanFilterStringConsumer(ScanFilter.Builder builder, int kind) {
    	this.kind = kind;
        this.builder = builder;
    }
    
    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        ScanFilter.Builder builder = this.builder;
        String str = (String) obj;
        // Kind 0 sets the device name, and any other kind sets the device address. A non-String
        // argument makes the cast throw ClassCastException.
        switch (kind) {
            case 0:
                builder.setDeviceName(str);
                return;
            default:
                builder.setDeviceAddress(str);
                return;
        }
    }
}
