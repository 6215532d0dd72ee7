// Stand-in for the maker's MCF SDK (not served): only the members this app calls. The app subclasses it
// and overrides the events it needs; the others do nothing.
package com.samsung.android.mcf.discovery;

public abstract class McfAdvertiseCallback {
    public void onAdvertiseStarted(int id) {
    }

    public void onAdvertiseStopped(int id) {
    }
}
