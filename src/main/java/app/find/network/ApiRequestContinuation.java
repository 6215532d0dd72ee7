/*
 * Resume state for a suspended NetworkDataSource.requestOperation call: on resume it stores the
 * value and re-enters requestOperation, passing null for every argument except itself as the
 * continuation.
 */
package app.find.network;

public final class ApiRequestContinuation extends lc.c_2 {
    public final NetworkDataSource service;
    public String deviceId;
    public Object response;
    public tc.b_2 callback;
    public Object payload;
    public String message;
    public String token;
    public int state;
    public Object result;
    public ApiRequestContinuation(NetworkDataSource service, lc.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so the low bits of state are kept.
        state |= Integer.MIN_VALUE;
        result = service.requestOperation(null, null, null, null, null, null, null, null, null, null, this);
        // The COROUTINE_SUSPENDED marker is returned as it is; any other value is wrapped in
        // fc.l_2.
        return result == kc.a.COROUTINE_SUSPENDED ? result : new fc.l_2<>(result);
    }
}
