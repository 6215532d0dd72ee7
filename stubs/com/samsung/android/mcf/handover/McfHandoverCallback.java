// Stand-in for the maker's MCF SDK (not served): only the members this app calls. The app subclasses it
// and overrides the events it needs; the others do nothing.
package com.samsung.android.mcf.handover;

import com.samsung.android.mcf.McfDevice;

public abstract class McfHandoverCallback {
    public void onHandoverRequest(McfDevice device, int requestType, int handoverSId) {
    }

    public void onReceiveHandoverResponse(McfDevice caster, int handoverSId) {
    }

    public void onHandoverResult(McfDevice caster, int errorCode) {
    }

    public void onConnectionStateChanged(McfDevice device, int state) {
    }

    public void onConnectionFailed(McfDevice device, int errorCode) {
    }
}
