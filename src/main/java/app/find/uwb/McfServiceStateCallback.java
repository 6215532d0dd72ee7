/*
 * Receives MCF service state changes for one McfClientBase, logs each one and forwards the state
 * and argument pair to the client's statusCallback.
 */
package app.find.uwb;

import com.samsung.android.mcf.SubscribeCallback;

import app.log.Logger2;

public final class McfServiceStateCallback extends SubscribeCallback {

    public final McfClientBase client;

    public McfServiceStateCallback(McfClientBase mcfClientBase) {
        this.client = mcfClientBase;
    }

    @Override
    public final void onMcfServiceStateChanged(int state, int arg) {
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logDebug("McfClientBase", "onMcfServiceStateChanged", "state: " + state + ", arg: " + arg);
        NetworkStateCallback networkStateCallback = this.client.statusCallback;
        // statusCallback may be unset, and a change that arrives then is only logged.
        if (networkStateCallback != null) {
            networkStateCallback.invoke(state, arg);
        }
    }
}
