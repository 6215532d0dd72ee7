/*
 * Continuation for NearbyScanner.stopFinding. On resume it saves the value, sets the sign bit of
 * label and re-enters stopFinding with itself, returning that call's result.
 */
package app.find.pathfinder;

public final class ReadyContinuation extends lc.c_2 {
    public Object result;
    public int label;
    public final NearbyScanner owner;

    public ReadyContinuation(NearbyScanner nearbyScanner, lc.c_2 continuation) {
        super(continuation);
        this.owner = nearbyScanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.stopFinding(null, false, this);
    }
}
