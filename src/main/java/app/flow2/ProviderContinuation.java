/*
 * Resumption frame for DeviceProvider.fetch: invokeSuspend stores the resumed value, sets the top
 * bit of label and re-enters fetch with a null id and this frame; deviceId is not written here.
 */
package app.flow2;

import provider.DeviceProvider;

public final class ProviderContinuation extends lc.c_2 {
    public Object result;
    public int label;
    public final DeviceProvider owner;
    public String deviceId;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch((String) null, this);
    }

    public ProviderContinuation(DeviceProvider deviceProvider, lc.c_2 continuation) {
        super(continuation);
        this.owner = deviceProvider;
    }
}
