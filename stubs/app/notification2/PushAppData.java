// Stand-in for the maker's push SDK (SMP, not served): the holder its first-commit SmpMessageDispatcher.parseAppData
// parses a marketing push into (an R8 holder absent from the tree; the first commit names it C1.FindDataRequest):
// source = the message id, secondary = its type, tertiary = its user data, quaternary = its custom content path.
// Called members only.
package app.notification2;

public final class PushAppData {
    public final Object source;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    /** kind is the R8 holder's selector (the dispatcher passes 10); only the four values are kept. */
    public PushAppData(Object source, Object secondary, Object tertiary, Object quaternary, int kind) {
        this.source = source;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }
}
