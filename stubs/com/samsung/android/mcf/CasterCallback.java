// Stand-in for the maker's MCF SDK (not served): only the members this app calls. The app subclasses it
// and overrides the events it needs; the others do nothing.
package com.samsung.android.mcf;

public abstract class CasterCallback {
    public void onMcfServiceStateChanged(int service, int state) {
    }
}
