// Stand-in for the maker's push/marketing SDK (SMP, not served): the job dispatcher SmpJobService
// posts each started job to. It runs on the service's looper thread, takes the JobParameters from
// the "JOBPARAMS" parcel of the message and, the SDK's own jobs being absent, logs the job id and
// finishes the job without a reschedule while the service is running. Called members only.
package job;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class JobHandler extends Handler {
    private final JobService service;
    public volatile boolean running = true;

    public JobHandler(JobService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        JobParameters params = msg.getData().getParcelable("JOBPARAMS");
        Log.i("JobHandler", "job " + msg.what + (running ? "" : " after shutdown"));
        if (params != null && running) {
            service.jobFinished(params, false);
        }
    }
}
