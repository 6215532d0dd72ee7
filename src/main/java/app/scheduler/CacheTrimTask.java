/*
 * Runs one of two jobs on the scheduler. For kind 0 it notifies a camera-idle listener once and
 * asks for no rerun. For kind 1 it scans a ConnectionRegistry's pooled connections, evicts at most
 * one idle connection, and returns how long to wait before the next pass. The constructor used
 * fixes kind and the type held in target, and process casts target to match. Eviction marks the
 * connection for no new exchanges, removes it from the registry and closes its socket; if the pool
 * is then empty, the registry's cleanup queue is cancelled, and it is rescheduled when cancelAll
 * reports true.
 */
package app.scheduler;

import app.error.ErrorCodeHelpers;

import callback.CameraIdleListener;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import net.ConnectionRegistry;
import net.PooledConnection;

import util.Closeables;

/** Runs either a callback or an idle-connection cleanup pass, depending on {@code kind}. */
public final class CacheTrimTask extends DelayedTask {
    /**
     * Holds a CameraIdleListener when kind is 0 and a ConnectionRegistry when kind is 1, and
     * process casts it on that basis.
     */
    public final Object target;
    public final int kind;

    public CacheTrimTask(final String name, final CameraIdleListener target) {
        super(name);
        this.kind = 0;
        this.target = target;
    }

    public CacheTrimTask(final ConnectionRegistry target, final String name) {
        super(name);
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final long process() {
        // Any kind other than 0 takes the default branch, so only 0 selects the listener callback.
        switch (this.kind) {
            default: {
                final ConnectionRegistry registry = (ConnectionRegistry) this.target;
                // Sampled once, so every idle age and the returned delay are measured against the
                // same instant.
                final long now = System.nanoTime();
                final Map addressStates = registry.addressStates;
                final Iterator iterator = addressStates.values().iterator();
                if (iterator.hasNext()) {
                    throw ErrorCodeHelpers.unexpectedElement(iterator);
                }
                final Iterator connections = registry.connections.iterator();
                Intrinsics.checkNotNullExpressionValue(connections, "iterator(...)");
                while (connections.hasNext()) {
                    final PooledConnection connection = (PooledConnection) connections.next();
                    if (addressStates.get(connection.route.address) != null) {
                        throw new ClassCastException();
                    }
                }
                // Connections idle since before this instant have outlived the keep-alive duration.
                long evictIdleAt = now - registry.keepAliveNanos + 1L;
                final Iterator candidates = registry.connections.iterator();
                Intrinsics.checkNotNullExpressionValue(candidates, "iterator(...)");
                // The idle count feeds the over-five limit, while the in-use count only decides
                // whether a full keep-alive delay is returned.
                int idleCount = 0;
                long oldestIdleAt = Long.MAX_VALUE;
                PooledConnection toEvict = null;
                PooledConnection oldest = null;
                int inUseCount = 0;
                while (candidates.hasNext()) {
                    final PooledConnection candidate = (PooledConnection) candidates.next();
                    Intrinsics.checkNotNull(candidate);
                    // Locking each connection keeps its call count and idle timestamp consistent
                    // while they are read.
                    synchronized (candidate) {
                        if (registry.activeCallCount(candidate, now) > 0) {
                            ++inUseCount;
                        }
                        else {
                            final long idleAt = candidate.idleAtNanos;
                            // The threshold starts at now minus keepAlive plus 1, so only a
                            // connection idle for at least keepAliveNanos qualifies, and each
                            // match lowers the threshold so the earliest-idle one wins. Example:
                            // with now 100 and keepAlive 30 the threshold is 71, and connections
                            // idle since 60 and since 50 both qualify, leaving 50 selected.
                            if (idleAt < evictIdleAt) {
                                evictIdleAt = idleAt;
                                toEvict = candidate;
                            }
                            if (addressStates.get(candidate.route.address) != null) {
                                throw new ClassCastException();
                            }
                            ++idleCount;
                            if (idleAt < oldestIdleAt) {
                                oldestIdleAt = idleAt;
                                oldest = candidate;
                            }
                        }
                    }
                }
                // This stays -1 only when the pool has no connections, telling the caller not to
                // rerun.
                long delay = -1L;
                if (toEvict == null) {
                    // Too many idle connections: evict the one idle the longest.
                    if (idleCount > 5) {
                        evictIdleAt = oldestIdleAt;
                        toEvict = oldest;
                    }
                    else {
                        evictIdleAt = -1L;
                        toEvict = null;
                    }
                }
                if (toEvict != null) {
                    evict: {
                        // The recheck compares against the exact idle timestamp recorded during
                        // the scan, so any use in between cancels this eviction.
                        synchronized (toEvict) {
                            // Leave it alone if it gained calls or was used again since the scan.
                            if (!toEvict.calls.isEmpty() || toEvict.idleAtNanos != evictIdleAt) {
                                break evict;
                            }
                            // Flagged before removal so no new exchange is started on a connection
                            // that is about to close.
                            toEvict.noNewExchanges = true;
                            registry.connections.remove(toEvict);
                        }
                        if (addressStates.get(toEvict.route.address) != null) {
                            throw new ClassCastException();
                        }
                        // The socket is closed after the connection's lock is released.
                        Closeables.closeQuietly(toEvict.socket);
                        if (registry.connections.isEmpty()) {
                            final GattCallbackStub queue = registry.cleanupQueue;
                            synchronized (queue.runner) {
                                if (queue.cancelAll()) {
                                    queue.runner.reschedule(queue);
                                }
                            }
                        }
                    }
                    // Zero asks for an immediate rerun, so another connection can be examined;
                    // this also happens when the recheck backed out.
                    delay = 0L;
                }
                else if (oldest != null) {
                    // Time left until the oldest idle connection reaches keep-alive. Example: idle
                    // since 80, keepAlive 30 and now 100 give 10.
                    delay = oldestIdleAt + registry.keepAliveNanos - now;
                }
                else if (inUseCount > 0) {
                    // Only busy connections remain, so the next check is one full keep-alive
                    // period away.
                    delay = registry.keepAliveNanos;
                }
                return delay;
            }
            case 0: {
                ((CameraIdleListener) this.target).onCameraIdle();
                // A listener task never asks to be rerun.
                return -1L;
            }
        }
    }
}
