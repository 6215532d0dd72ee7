package app.find.pathfinder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Resumption frame for the static ProximityPathFinder.sendMcfMessage, which receives this frame as
 * its last argument.
 */
public final class SendMcfMessageContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProximityPathFinder this$0;

    public SendMcfMessageContinuation(ProximityPathFinder proximityPathFinder, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = proximityPathFinder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objSendMcfMessage;
        this.result = obj;
        // Sign bit on label marks a resume.
        this.label |= Integer.MIN_VALUE;
        objSendMcfMessage = ProximityPathFinder.sendMcfMessage(this.this$0, null, null, this);
        // The suspended marker passes through; completed values are wrapped in a Result.
        return objSendMcfMessage == CoroutineSingletons.COROUTINE_SUSPENDED ? objSendMcfMessage : new Result(objSendMcfMessage);
    }
}
