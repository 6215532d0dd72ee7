/*
 * Holds the resume state of TaskRunner.runTask and re-enters it when resumed. A suspension marker
 * is passed straight back; any other return value is wrapped in a ResultWrapper, so the caller
 * gets either the marker or a result object.
 */
package app.find.pathfinder;

import continuationimpl.BaseContinuation;
import core.ResultWrapper;
import coroutines.CoroutineSingletons;
import tasks.TaskRunner;

public final class RunTaskContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final TaskRunner this$0;

    public RunTaskContinuation(TaskRunner taskRunner, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = taskRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objRunTask;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        objRunTask = this.this$0.runTask(null, this);
        return objRunTask == CoroutineSingletons.COROUTINE_SUSPENDED ? objRunTask : new ResultWrapper(objRunTask);
    }
}
