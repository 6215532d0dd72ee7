/*
 * Continuation for NearbyScannerTag.updateTracking that also carries a timeout field. On resume it
 * stores the value, sets the sign bit of label and calls updateTracking again with itself. The
 * suspension marker is returned unchanged; anything else is wrapped in a new fc.l_2.
 */
package app.find.pathfinder;

public final class TimerContinuation extends lc.c_2 {
    public long timeout;
    public Object result;
    public int label;
    public final NearbyScannerTag owner;

    public TimerContinuation(NearbyScannerTag nearbyScannerTag, lc.c_2 continuation) {
        super(continuation);
        this.owner = nearbyScannerTag;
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
