// Stand-in for the maker's MCF SDK (not served): only the members this app calls.
package com.samsung.android.mcf.mcfwrapper;

public interface CallbackMonitor {
    /** Returns true when the service-state event was handled here and should not reach the app. */
    boolean onCatchMcfServiceStateChanged(int state, int type);
}
