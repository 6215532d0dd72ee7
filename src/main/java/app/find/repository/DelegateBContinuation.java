/*
 * Saves each value given to invokeSuspend in result, then re-enters
 * ConfigurationRepository.getUseOfLocation with itself as the sole argument.
 */
package app.find.repository;

public final class DelegateBContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public final ConfigurationRepository owner;

    public DelegateBContinuation(ConfigurationRepository configRepository, lc.ContinuationImpl continuation) {
        super(continuation);
        owner = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Unlike its setUseOfLocation counterpart, this call's return is passed back without
        // fc.Result wrapping.
        return owner.getUseOfLocation(this);
    }
}
