/*
 * Calls ConfigurationRepository.fetchUseOfLocation with this object as its only argument, so the
 * saved result and the flagged label are all that invokeSuspend passes on; key is not written
 * here.
 */
package app.find.repository;

public final class FetchUseOfLocationContinuation extends lc.c_2 {
    public int label;
    public String key;
    public Object result;
    public final ConfigurationRepository this$0;

    public FetchUseOfLocationContinuation(ConfigurationRepository configurationRepository, lc.c_2 completion) {
        super(completion);
        this.this$0 = configurationRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchUseOfLocation(this);
    }
}
