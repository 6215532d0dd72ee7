/*
 * Saves the state of RequestLocationUseCase.updateSubscription while it is suspended: the device
 * id, the request source, a force-refresh flag and an Xd.c_2. invokeSuspend stores the incoming
 * value, re-enters the method, and returns the method's result unchanged.
 */
package app.location2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public String deviceId;
    public boolean forceRefresh;
    public String requestFrom;
    public Object result;
    public Xd.c_2 request;
    public int label;
    public final RequestLocationUseCase this$0;

    public RefreshContinuation(RequestLocationUseCase requestLocationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = requestLocationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags re-entry; the false is ignored on resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateSubscription((String) null, (String) null, false, this);
    }
}
