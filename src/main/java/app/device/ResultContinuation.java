/*
 * Holds the resume state for DeviceLocationRepository.refreshLocation, with fields for a value,
 * token, name, session id and response. On resume it re-enters that method with itself.
 */
package app.device;

import fc.l_2;

public final class ResultContinuation extends lc.c_2 {

    public Object value;
    public String token;
    public String name;
    public String sessionId;
    public Object response;
    public final DeviceLocationRepository owner;
    public Object result;
    public int label;

    public ResultContinuation(DeviceLocationRepository deviceLocationRepository,
                              lc.c_2 continuation) {
        super(continuation);
        this.owner = deviceLocationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.owner.refreshLocation(null, null, this);
        // The suspension marker is passed up unchanged. Any other return value is wrapped in a new
        // fc.l_2 before being handed back.
        return obj2 == kc.a.COROUTINE_SUSPENDED
                ? obj2
                : new l_2<>(obj2);
    }
}
