/*
 * Continuation for ComponentEntry.getReverseGeocode: resumption stores the value in byid, sets the
 * top bit of countUsage and returns the re-entered call's value directly, with no fc.l_2 wrapping.
 */
package app.geo.serialization;

public final class SearchContinuation2 extends lc.c_2 {
    public Object byid;
    public final ComponentEntry entry;
    public int countUsage;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.byid = obj;
        this.countUsage |= Integer.MIN_VALUE;
        return this.entry.getReverseGeocode(null, null, this);
    }

    public SearchContinuation2(ComponentEntry componentEntry, lc.c_2 continuation) {
        super(continuation);
        this.entry = componentEntry;
    }
}
