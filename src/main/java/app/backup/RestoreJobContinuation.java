/*
 * Holds the state of a suspended RestoreJobService restore: job parameters, the last resumed
 * result and a label. invokeSuspend re-enters the static restore method with this object.
 */
package app.backup;

import android.app.job.JobParameters;

import com.samsung.android.app.find.smartswitch.RestoreJobService;

import suspend.Continuation;

public final class RestoreJobContinuation extends Continuation {

    public JobParameters jobParameters;
    public Object result;
    public int label;
    public final RestoreJobService service;

    public RestoreJobContinuation(RestoreJobService restoreJobService, Continuation completion) {
        super(completion);
        this.service = restoreJobService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before the call. restore gets only the service, null, 0 and
        // this object, so these fields carry the resume state.
        this.label |= Integer.MIN_VALUE;
        return RestoreJobService.restore(this.service, null, 0, this);
    }
}
