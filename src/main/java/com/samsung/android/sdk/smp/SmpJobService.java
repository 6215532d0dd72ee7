/*
 * Runs scheduled jobs on a dedicated background thread. onCreate starts a HandlerThread and binds
 * a JobHandler to its looper. onStartJob turns each job into a message for that handler, keyed by
 * job id. onDestroy stops the handler and quits the looper.
 */
package com.samsung.android.sdk.smp;

import job.JobHandler;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.log.Logger2;

@TargetApi(26)
public class SmpJobService extends JobService {
    private static final String TAG = "SmpJobService";
    public static final int DEFAULT_FLAG = 0;
    public volatile Looper looper;
    public volatile JobHandler handler;

    @Override
    public final void onCreate() {
        super.onCreate();
        Logger2.i(TAG, "onCreate");
        HandlerThread worker = new HandlerThread(TAG);
        worker.start();
        looper = worker.getLooper();
        handler = new JobHandler(this, looper);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger2.i(TAG, "onDestroy");

        if (handler != null) {
            // Nulling the handler after marking it not running is what makes a later onStartJob
            // take the "already destroyed" path.
            handler.running = false;
            handler = null;
        }
        if (looper != null) {
            // Looper.quit drops any messages not yet delivered, so queued jobs are not handed to
            // the handler after destruction.
            looper.quit();
            looper = null;
        }
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        if (handler == null) {
            Logger2.w(TAG, "already destroyed");
            return true;
        }

        Message msg = handler.obtainMessage();
        // The handler dispatches on the job id; the full JobParameters travel in the message data
        // under "JOBPARAMS".
        msg.what = jobParameters.getJobId();
        Bundle bundle = new Bundle();
        bundle.putParcelable("JOBPARAMS", jobParameters);
        msg.setData(bundle);
        handler.sendMessage(msg);
        // Returning true tells JobScheduler the work continues asynchronously on the handler
        // thread.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        Logger2.d(TAG, "onStopJob - " + jobParameters.getJobId());

        // marketing jobs occupy the range 9001000..9001999 of the id modulo 10000000
        int jobId = jobParameters.getJobId() % 10000000;
        // For example, id 19001500 gives 9001500, which is in range, so true asks JobScheduler to
        // reschedule the job; 19002000 gives 9002000, which is outside the range.
        if (9001000 <= jobId && jobId < 9002000) {
            Logger2.d(TAG, "[" + jobParameters.getJobId() + "] reschedule marketing job");
            return true;
        }

        // With false, the system drops the stopped job without rescheduling it.
        return false;
    }
}
