package app.allowdevice;

/**
 * A continuation used by the <code>requestDetail</code> suspend function;
 * a finished result is wrapped before it is returned.
 */
public final class DeviceListResultContinuation extends lc.c_2 {
    public Object result;
    public int label;
    public final TurnOnFindingOptionViewModel owner;

    /**
     * Holds the view model so requestDetail can be re-entered on resume.
     */
    public DeviceListResultContinuation(TurnOnFindingOptionViewModel deviceSharingViewModel, lc.c_2 continuation) {
        super(continuation);
        owner = deviceSharingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        Object requestDetail = owner.requestDetail(null, null, this);
        Object coroutineSingletons = kc.a.COROUTINE_SUSPENDED;
        // A suspension marker passes through unchanged; only a finished value is wrapped.
        if (requestDetail == coroutineSingletons) {
            return coroutineSingletons;
        }
        return new fc.l_2<>(requestDetail);
    }
}
