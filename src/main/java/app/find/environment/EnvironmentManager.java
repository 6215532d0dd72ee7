package app.find.environment;

import app.bridge.GattConnectionManager;
import app.log.Logger2;
import dispatch.CoroutineDispatchers;
import app.find.nearby.IndexedValue;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listeners are kept in a plain list guarded by listLock; every access must hold the lock.
 */
public final class EnvironmentManager
{

    public final GattConnectionManager coreAdapter;

    public final ArrayList listeners = new ArrayList();

    public final ReentrantLock listLock = new ReentrantLock();

    public EnvironmentManager(GattConnectionManager coreAdapter, CoroutineDispatchers dispatchers)
    {

        Intrinsics.checkNotNullParameter(coreAdapter, "coreAdapter");
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");

        this.coreAdapter = coreAdapter;

        Logger2.d("EnvironmentManagerImpl", "init", ">> HIT <<");

        // The constructor starts the background task at once on the given dispatcher, so it runs
        // as soon as the manager is built.
                // The environment watch it started on the dispatcher (the R8 lambda TaskCoroutine kind 20) is
        // not in the tree: no change of the environment reaches the listeners.
    }

    public final void addListener(IndexedValue indexedvalue)
    {

        ReentrantLock lock = listLock;
        lock.lock();

        ArrayList arraylist = listeners;
        // Duplicates are ignored, so adding the same listener twice registers it once.
        if (!arraylist.contains(indexedvalue))
        {

            arraylist.add(indexedvalue);
        }
        // The unlock is not in a finally block, so an exception between lock and unlock would
        // leave the lock held.
        lock.unlock();
    }
}
