/*
 * Continuation for NearbyScanner.requestDeviceSearch. On resume it stores the value, sets the sign
 * bit of label and calls requestDeviceSearch again with itself. The suspension marker is returned
 * unchanged; any other result is wrapped in a new fc.l_2.
 */
package app.find.pathfinder;

public final class UpdateContinuation extends lc.c_2 {
    public Object result;
    public int label;
    public final NearbyScanner owner;

    public UpdateContinuation(NearbyScanner nearbyScanner, lc.c_2 continuation) {
        super(continuation);
        this.owner = nearbyScanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.requestDeviceSearch(null, null, null, null, null, 0L, 0L, 0L, 0, 0, null, this);
        if (value == kc.a.COROUTINE_SUSPENDED) {
            return value;
        }
        return new fc.l_2<>(value);
    }
}
