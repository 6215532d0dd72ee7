/*
 * Continuation for ComponentEntry.fetchDevice: on resumption it records the value, sets the top
 * bit of subscriptionCount and calls fetchDevice again with itself, wrapping a non-suspended
 * result in fc.l_2.
 */
package app.geo.serialization;

public final class DeviceContinuation extends lc.c_2 {
    public final ComponentEntry entry;
    public Object result;
    public int subscriptionCount;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.subscriptionCount |= Integer.MIN_VALUE;
        Object value = this.entry.fetchDevice(0, 0L, this);
        return value == kc.a.COROUTINE_SUSPENDED ? value : new fc.l_2<>(value);
    }

    public DeviceContinuation(ComponentEntry componentEntry, lc.c_2 continuation) {
        super(continuation);
        this.entry = componentEntry;
    }
}
