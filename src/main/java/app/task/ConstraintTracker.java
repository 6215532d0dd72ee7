/*
 * Holds a value taken from the system and reports its changes to registered listeners. Subclasses
 * supply readState, startTracking and stopTracking, and their events call setState. setState
 * records the new value under the lock and passes the listeners, as a list, to a DispatchRunnable
 * on the task executor.
 */
package app.task;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

import app.collections.CollectionsKt;
import app.executor.TaskExecutor;
import app.reflect2.Intrinsics;

public abstract class ConstraintTracker {
    public final Context appContext;
    public Object currentState;
    public final Object lock;
    public final LinkedHashSet listeners;
    public final TaskExecutor taskExecutor;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.appContext = applicationContext;
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
    }

    public abstract Object readState();

    /**
     * A null current state never counts as equal, so the first call always dispatches. After that,
     * only a changed value dispatches; for example, TRUE followed by TRUE dispatches once. The
     * list is built while the lock is held.
     */
    public final void setState(Object obj) {
        synchronized (this.lock) {
            Object obj2 = this.currentState;
            if (obj2 == null || !obj2.equals(obj)) {
                this.currentState = obj;
                final List list = CollectionsKt.toList(this.listeners);
                this.taskExecutor.executor.execute(new DispatchRunnable(0, list, this));
            }
        }
    }

    public abstract void startTracking();

    public abstract void stopTracking();
}
