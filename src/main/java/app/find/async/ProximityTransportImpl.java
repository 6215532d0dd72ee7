/*
 * Adapts a TransportChannel to ProximityTransportHandle. Outgoing bytes go straight to the
 * channel, and the executor and callback registered through the handle are kept until close.
 * sendData then reports TRUE on that executor. Before registration, or after close, no
 * acknowledgement is delivered.
 */
package app.find.async;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;


import com.samsung.android.mcf.proximity.api.ProximityTransportHandle;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ProximityTransportImpl implements ProximityTransportHandle {
    public Executor callbackExecutor;
    public ProximityTransportHandle.ReceiveCallback receiveCallback;
    public final TransportChannel transport;

    public ProximityTransportImpl(TransportChannel transport) {
        this.transport = transport;
    }

    @Override
    public void close() {
        // Closing only drops the registrations; the channel itself is not closed here.
        this.callbackExecutor = null;
        this.receiveCallback = null;
    }

    @Override
    public void registerReceiveCallback(Executor executor, ProximityTransportHandle.ReceiveCallback callback) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callbackExecutor = executor;
        this.receiveCallback = callback;
    }

    @Override
    public void sendData(byte[] data, Consumer consumer) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        // The data is handed to the channel first, and the acknowledgement below is TRUE without
        // looking at any outcome of send.
        this.transport.send(data);
        Executor executor = this.callbackExecutor;
        if (executor != null) {
            // The consumer runs on the registered executor, not on the calling thread.
            executor.execute(() -> consumer.accept(Boolean.TRUE));
        }
    }
}
