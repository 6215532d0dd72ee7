// Stand-in for the SMP push SDK's acknowledgement sender (com.samsung.android.sdk.smp, not served):
// the SDK uploads the acks stored in its database ("ack" table of smp.db) to the SMP server. There
// is no SMP server here, so the stored acks stay in the table; only the call is logged.
package ack;

import android.content.Context;

import app.log.Logger2;

public final class AckSender {
    private AckSender() {
    }

    public static void send(Context context) {
        Logger2.info("b", "sendAck: no SMP server, acks stay stored");
    }
}
