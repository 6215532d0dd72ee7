/*
 * Holds the resume state of the static ProximityPathFinder.sendMcfMessage and re-enters it with
 * the outer instance and itself when resumed. A suspension marker is passed straight back; any
 * other return value is wrapped in a ResultWrapper, so the resumed caller receives a result
 * object.
 */
package app.find.pathfinder;

import continuationimpl.BaseContinuation;
import core.ResultWrapper;
import coroutines.CoroutineSingletons;

public final class SendMcfMessageContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final ProximityPathFinder this$0;

    public SendMcfMessageContinuation(ProximityPathFinder proximityPathFinder, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = proximityPathFinder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objSendMcfMessage;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        objSendMcfMessage = ProximityPathFinder.sendMcfMessage(this.this$0, null, null, this);
        return objSendMcfMessage == CoroutineSingletons.COROUTINE_SUSPENDED ? objSendMcfMessage : new ResultWrapper(objSendMcfMessage);
    }
}
