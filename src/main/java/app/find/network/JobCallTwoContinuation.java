/*
 * Resume state for a suspended submitAction call on job: on resume it stores the value, sets the
 * sign bit of state, and re-enters submitAction with null arguments.
 */
package app.find.network;

public final class JobCallTwoContinuation extends lc.c_2 {
    public final actions.ActionHolder job;
    public int state;
    public Object result;
    public JobCallTwoContinuation(actions.ActionHolder job, lc.c_2 completion) {
        super(completion);
        this.job = job;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        result = job.submitAction(null, null, this);
        // The suspension marker passes through; anything else is wrapped in fc.l_2.
        return result == kc.a.COROUTINE_SUSPENDED ? result : new fc.l_2<>(result);
    }
}
