package app.find.pathfinder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import tasks.TaskRunner;

/**
 * Resumption frame for TaskRunner.runTask, carrying the resumed value and the state label.
 */
public final class RunTaskContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TaskRunner this$0;

    public RunTaskContinuation(TaskRunner taskRunner, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = taskRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objRunTask;
        this.result = obj;
        // Flags the label with the sign bit so runTask continues from this frame.
        this.label |= Integer.MIN_VALUE;
        objRunTask = this.this$0.runTask(null, this);
        return objRunTask == CoroutineSingletons.COROUTINE_SUSPENDED ? objRunTask : new Result(objRunTask);
    }
}
