/*
 * Handles McfAdapter connection events for one McfClientBase. Each event updates the client's
 * adapter and subscriber while holding the client's ReentrantLock. Waiters queued in
 * pendingCallbacks are then either resumed with the new subscriber or failed through failPending.
 * Every path releases the lock before any waiter is resumed or failed.
 */
package app.find.uwb;

import android.os.RemoteException;

import com.samsung.android.mcf.McfAdapter;
import com.samsung.android.mcf.McfSubscriber;

import app.log.Logger2;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class ServiceConnectionListener implements McfAdapter.McfAdapterListener {
    public final McfClientBase client;

    public ServiceConnectionListener(McfClientBase $receiver) {
        this.client = $receiver;
    }

    @Override
    public final void onServiceConnected(McfAdapter adapter) {
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logDebug("McfClientBase", "onServiceConnected", ">> HIT <<");
        McfClientBase mcfClientBase = this.client;
        ReentrantLock lock = mcfClientBase.lock;
        lock.lock();
        // The adapter is stored under the lock, so other lock holders see it before the subscriber
        // request.
        mcfClientBase.adapter = adapter;
        try {
            // Lets the catch below accept a RemoteException from getSubscriber()
            if (false) {
                throw (RemoteException) null;
            }
            McfSubscriber mcfSubscriber = adapter.getSubscriber(17, mcfClientBase.subscriberCallback);
            if (mcfSubscriber != null) {
                mcfClientBase.subscriber = mcfSubscriber;
                // The waiters are copied and the shared list is cleared while still locked, so a
                // later connection event cannot resume the same waiter twice.
                ArrayList<? extends kotlinx.coroutines.CancellableContinuation> pendingCallbacks = mcfClientBase.pendingCallbacks;
                ArrayList<kotlinx.coroutines.CancellableContinuation> list = new ArrayList<>(pendingCallbacks.size());
                for (kotlinx.coroutines.CancellableContinuation pending : pendingCallbacks) {
                    list.add(pending);
                }
                pendingCallbacks.clear();
                // The lock is released before resuming, so the waiters' code does not run while
                // the lock is held.
                lock.unlock();
                for (Continuation continuation : list) {
                    Logger2 logger22 = Logger2.INSTANCE;
                    Logger2.logDebug("McfClientBase", "onServiceConnected", "Resume pended binding");
                    continuation.resumeWith(mcfSubscriber);
                }
                return;
            }
        } catch (RemoteException re) {
            Logger2 logger23 = Logger2.INSTANCE;
            Logger2.logWarning("McfClientBase", "onServiceConnected", "getSubscriber() failed! ".concat(re.toString()));
        }
        // Both a null subscriber and a RemoteException reach this path, with the lock still held.
        // The adapter is unbound and cleared, and only after unlocking are the pending waiters
        // failed.
        McfAdapter mcfAdapter = mcfClientBase.adapter;
        if (mcfAdapter != null) {
            mcfAdapter.unbindService();
        }
        mcfClientBase.adapter = null;
        lock.unlock();
        mcfClientBase.failPending("getSubscriber() is null");
    }

    @Override
    public final void onServiceDisconnected() {
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logDebug("McfClientBase", "onServiceDisconnected", ">> HIT <<");
        McfClientBase mcfClientBase = this.client;
        ReentrantLock lock = mcfClientBase.lock;
        lock.lock();
        // Adapter and subscriber are cleared together, so neither outlives the connection. The
        // waiters are failed after the lock is released.
        mcfClientBase.adapter = null;
        mcfClientBase.subscriber = null;
        lock.unlock();
        mcfClientBase.failPending("onServiceDisconnected()");
    }

    @Override
    public final void onServiceRemoteException() {
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logWarning("McfClientBase", "onServiceRemoteException", ">> HIT <<");
        McfClientBase mcfClientBase = this.client;
        ReentrantLock lock = mcfClientBase.lock;
        lock.lock();
        // A remote exception is handled like a disconnect: state is cleared under the lock, then
        // pending waiters are failed with their own reason.
        mcfClientBase.adapter = null;
        mcfClientBase.subscriber = null;
        lock.unlock();
        mcfClientBase.failPending("onServiceRemoteException()");
    }
}
