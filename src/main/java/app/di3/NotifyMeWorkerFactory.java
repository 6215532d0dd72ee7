/*
 * Creates NotifyMeWorker instances for WorkManager through the worker assisted-factory contract,
 * passing only the context and parameters that WorkManager supplies; every call returns a new
 * worker.
 */
package app.di3;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.samsung.android.app.find.push.NotifyMeWorker;

import androidx.work.ListenableWorker;
import androidx.hilt.work.WorkerAssistedFactory;

public final class NotifyMeWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
    @Override
    public final ListenableWorker create(Context context, WorkerParameters workerParameters) {
        return new NotifyMeWorker(context, workerParameters);
    }
}
