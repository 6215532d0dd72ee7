package app.di3;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.samsung.android.app.find.push.NotifyMeWorker;

import worker.ListenableWorkerBase;
import workfactory.WorkerFactory;

/**
 * Creates NotifyMeWorker from only the context and parameters, with no injected dependencies.
 */
public final class NotifyMeWorkerFactory implements WorkerFactory {
    @Override
    public final ListenableWorkerBase createWorker(Context context, WorkerParameters workerParameters) {
        return new NotifyMeWorker(context, workerParameters);
    }
}
