// Stand-in for androidx.hilt:hilt-work's WorkerAssistedFactory (the artifact is not served): the factory the
// DI component keeps for each worker class, which creates the worker for one run.
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory<T extends ListenableWorker> {
    T create(Context appContext, WorkerParameters parameters);
}
