/*
 * Adapts a client into a two-argument callback. accept casts both arguments to Integer and passes
 * them to the client's UWB ranging-callback clearing step, using the caster path for kind 0 and
 * the subscriber path for any other kind.
 */
package com.samsung.android.mcf;

import java.util.function.BiConsumer;

public final class ClientDispatcher implements BiConsumer {
    public final int kind;
    public final AbstractClient client;

    public ClientDispatcher(AbstractClient client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((McfCasterImpl) this.client).checkStateClearAllUWBRangingCallback((Integer) obj, (Integer) obj2);
                return;
            default:
                McfSubscriberImpl.forwardCheckStateClear((McfSubscriberImpl) this.client, (Integer) obj, (Integer) obj2);
                return;
        }
    }
}
