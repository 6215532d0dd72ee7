/*
 * Continuation for ComponentEntry.query: resumption stores the value in data, sets the top bit of
 * the int field result and re-enters query(null, 0L, this), wrapping a non-suspended value in
 * fc.l_2.
 */
package app.geo.serialization;

public final class QueryContinuation extends lc.c_2 {
    public final ComponentEntry entry;
    public Object data;
    public int result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.result |= Integer.MIN_VALUE;
        Object value = this.entry.query(null, 0L, this);
        return value == kc.a.COROUTINE_SUSPENDED ? value : new fc.l_2<>(value);
    }

    public QueryContinuation(ComponentEntry componentEntry, lc.c_2 continuation) {
        super(continuation);
        this.entry = componentEntry;
    }
}
