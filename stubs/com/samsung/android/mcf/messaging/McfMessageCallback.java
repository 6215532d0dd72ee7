// Stand-in for the maker's MCF SDK (not served): only the members this app calls. The app subclasses it
// and overrides the events it needs; the others do nothing.
package com.samsung.android.mcf.messaging;

import com.samsung.android.mcf.McfDevice;

public abstract class McfMessageCallback {
    public void onMessageDeviceStatus(McfDevice device, int messageContextId, int statusCode) {
    }

    public void onMessageResult(McfMessage message, int messageContextId, int resultCode) {
    }

    public void onMessageReceived(McfDevice device) {
    }
}
