/*
 * Continuation for Dispatcher.updateTracking. On resume it stores the value, sets the sign bit of
 * label and calls updateTracking again with itself. The suspension marker passes through
 * unchanged; any other result is wrapped in a new fc.l_2.
 */
package app.find.pathfinder;

import app.scanner.Dispatcher;

public final class NearbyContinuation extends lc.c_2 {
    public Object result;
    public int label;
    public final Dispatcher owner;

    public NearbyContinuation(Dispatcher dispatcher, lc.c_2 continuation) {
        super(continuation);
        this.owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.updateTracking(null, 0L, null, null, this);
        if (value == kc.a.COROUTINE_SUSPENDED) {
            return value;
        }
        return new fc.l_2<>(value);
    }
}
