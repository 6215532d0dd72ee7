package com.samsung.android.mcf.proximity.api;

import java.util.function.Consumer;

/**
 * Delivery success is reported to the Boolean consumer, separately from the returned boolean.
 */
public interface ProximityMessageInterface {

    /**
     * Send message to opposite proximity API.
     *
     * @return If it is success, then true.
     */
    boolean sendMessage(String action, byte[] payload,
            Consumer<Boolean> sendMessageConsumer);
}
