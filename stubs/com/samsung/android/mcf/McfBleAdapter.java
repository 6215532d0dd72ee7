// Stand-in for the maker's MCF SDK BLE adapter interface (not served): only what this app uses.
package com.samsung.android.mcf;

public interface McfBleAdapter {
    void close();
}
