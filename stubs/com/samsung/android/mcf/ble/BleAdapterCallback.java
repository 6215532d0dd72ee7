// Stand-in for the maker's MCF SDK BLE adapter callback (not served): only what this app uses.
// The app subclasses it; the MCF service's state events reach it through the adapter.
package com.samsung.android.mcf.ble;

public abstract class BleAdapterCallback {
    public void onMcfServiceStateChanged(int service, int state) {
    }
}
