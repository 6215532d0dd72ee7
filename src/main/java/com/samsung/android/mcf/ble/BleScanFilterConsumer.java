/*
 * Turns a value into a call on one of BleScanFilter's static helpers, which fill a shared
 * ScanFilter.Builder for the given filter. The kind set at construction picks the helper and the
 * type the argument must have.
 */
package com.samsung.android.mcf.ble;

import android.bluetooth.le.ScanFilter;
import android.os.ParcelUuid;

import java.util.function.Consumer;

public final class BleScanFilterConsumer implements Consumer {
    public final BleScanFilter filter;
    public final ScanFilter.Builder builder;
    public final int kind;

    public BleScanFilterConsumer(BleScanFilter filter, ScanFilter.Builder builder, int kind) {
        this.kind = kind;
        this.filter = filter;
        this.builder = builder;
    }
    
    @Override
    public final void accept(Object obj) {
        // Kind 0 adds a service UUID and kind 1 adds service data; both expect a ParcelUuid. Any
        // other kind treats the argument as manufacturer bytes, so the cast must match the chosen
        // kind.
        switch (kind) {
            case 0:
                BleScanFilter.applyServiceUuid(filter, builder, (ParcelUuid) obj);
                return;
            case 1:
                BleScanFilter.applyServiceData(filter, builder, (ParcelUuid) obj);
                return;
            default:
                BleScanFilter.applyManufacturerData(filter, builder, (byte[]) obj);
                return;
        }
    }
}
