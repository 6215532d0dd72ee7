/*
 * Describes a closeable data channel to a remote device: sendData reports its outcome through a
 * Boolean consumer, and a registered ReceiveCallback gets data and link events, with an executor
 * supplied at registration.
 */
package com.samsung.android.mcf.proximity.api;

import android.annotation.SuppressLint;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public interface ProximityTransportHandle extends AutoCloseable {

    void sendData(byte[] data, Consumer<Boolean> consumer);

    @SuppressLint("PairedRegistration")
    void registerReceiveCallback(Executor executor,
            ReceiveCallback receiveCallback);

    interface ReceiveCallback {

        void onReceiveData(byte[] data);

        void onDisconnect();

        void onReconnect();

        void onClose();
    }
}
