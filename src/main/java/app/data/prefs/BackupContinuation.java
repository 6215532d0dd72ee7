/*
 * Keeps the suspended state of AppPreferencesDataSource.backupData between resumes. L$0 and L$1
 * hold values carried across a suspension, result takes the value the coroutine resumes with, and
 * label records how far backupData got.
 */
package app.data.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BackupContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final AppPreferencesDataSource outer;

    public BackupContinuation(AppPreferencesDataSource appPreferencesDataSource, Continuation<? super BackupContinuation> continuation) {
        super(continuation);
        outer = appPreferencesDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark this entry as a resume, then re-enters backupData
        // with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        // Called through the interface, whose backupData declares no checked exception.
        return ((AppPreferencesDataSource2) this.outer).backupData(this);
    }
}
