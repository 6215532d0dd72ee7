// Stand-in for the maker's MCF SDK (not served): only the members this app calls. The app subclasses it
// and overrides the events it needs; the others do nothing.
package com.samsung.android.mcf.discovery;

import com.samsung.android.mcf.McfDevice;

public abstract class KeepDeviceCallback {
    public void onKeepDeviceStateCallback(McfDevice device, int cause) {
    }
}
