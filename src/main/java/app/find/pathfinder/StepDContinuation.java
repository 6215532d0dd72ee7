/*
 * Continuation for NearbyDeviceImpl.stopBlinkLed. On resume it stores the value, sets the sign bit
 * of label and calls stopBlinkLed again with itself. The suspension marker is returned unchanged;
 * anything else is wrapped in a new fc.l_2.
 */
package app.find.pathfinder;

public final class StepDContinuation extends lc.c_2 {
    public Object result;
    public int label;
    public final NearbyDeviceImpl owner;

    public StepDContinuation(NearbyDeviceImpl nearbyDeviceImpl, lc.c_2 continuation) {
        super(continuation);
        this.owner = nearbyDeviceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.stopBlinkLed(this);
        if (value == kc.a.COROUTINE_SUSPENDED) {
            return value;
        }
        return new fc.l_2<>(value);
    }
}
