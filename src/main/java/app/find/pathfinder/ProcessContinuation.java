/*
 * Continuation for NearbyScanner.startFinding. On resume it saves the value, sets the sign bit of
 * label and re-enters startFinding with itself, returning that call's result.
 */
package app.find.pathfinder;

public final class ProcessContinuation extends lc.c_2 {
    public Object result;
    public int label;
    public final NearbyScanner owner;

    public ProcessContinuation(NearbyScanner nearbyScanner, lc.c_2 continuation) {
        super(continuation);
        this.owner = nearbyScanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startFinding(null, false, this);
    }
}
