/*
 * Continuation for ComponentEntry.load: on resumption it stores the value in result, sets the top
 * bit of label and calls load(null, this) again, wrapping any non-suspended value in fc.l_2.
 */
package app.geo.serialization;

public final class LoadContinuation extends lc.c_2 {
    public final ComponentEntry entry;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.entry.load(null, this);
        return value == kc.a.COROUTINE_SUSPENDED ? value : new fc.l_2<>(value);
    }

    public LoadContinuation(ComponentEntry componentEntry, lc.c_2 continuation) {
        super(continuation);
        this.entry = componentEntry;
    }
}
