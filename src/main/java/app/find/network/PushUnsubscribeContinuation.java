package app.find.network;

public final class PushUnsubscribeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final push.DecorViewHolder service;
    public int state;
    public Object result;
    public PushUnsubscribeContinuation(push.DecorViewHolder service, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the frame as resumed so unsubscribe continues from the stored state rather than a
        // fresh call.
        state |= Integer.MIN_VALUE;
        result = service.unsubscribe(null, null, null, null, null, this);
        // Only a finished value is wrapped; the suspended marker must pass through unchanged.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : new kotlin.Result<>(result);
    }
}
