/*
 * Re-enters ConfigurationRepository.setUseOfLocation with null first and itself last, and wraps
 * any value it finishes with.
 */
package app.find.repository;

public final class CollectCResultContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public final ConfigurationRepository owner;

    public CollectCResultContinuation(ConfigurationRepository configRepository, lc.ContinuationImpl continuation) {
        super(continuation);
        owner = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        Object returned = owner.setUseOfLocation(null, this);
        // An identity check against COROUTINE_SUSPENDED returns that marker unwrapped; any other
        // value, including null, is wrapped in a new fc.Result.
        if (returned == kc.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return returned;
        }
        return new fc.Result<>(returned);
    }
}
