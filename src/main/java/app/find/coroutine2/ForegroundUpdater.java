/*
 * Bundles the listener registry, task executor and work spec DAO that a move to the foreground
 * needs. The DAO is taken from the database once, in the constructor, and is then read through
 * this object by the foreground action elsewhere in this package.
 */
package app.find.coroutine2;

import app.find.sharing.WorkSpecDao;
import app.sync2.ListenerRegistry;

import androidx.work.impl.WorkDatabase;

import executor.TaskExecutor;
import work.Logger2;

public final class ForegroundUpdater {
    public final ListenerRegistry processor;
    public final TaskExecutor taskExecutor;
    public final WorkSpecDao workSpecDao;

    static {
        Logger2.tagWithPrefix("WMFgUpdater");
    }

    public ForegroundUpdater(WorkDatabase workDatabase, ListenerRegistry listenerRegistry, TaskExecutor taskExecutor) {
        this.processor = listenerRegistry;
        this.taskExecutor = taskExecutor;
        this.workSpecDao = workDatabase.g();
    }
}
