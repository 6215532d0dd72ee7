// Stand-in for the maker's push SDK (SMP, not served): the pair its first-commit SdkUtils parses a marketing message's
// time ranges into (ttl, display time, do-not-disturb time), an R8 holder absent from the tree. SmpMessageDispatcher's
// real-time check converts the values in place, so the two halves can be set. Called members only.
package app.pairs;

public final class TypedPair {
    public Object first;
    public Object second;

    /** kind and flag are the R8 holder's selector and option (SdkUtils passes 16 and false); only the halves are kept. */
    public TypedPair(int kind, Object first, Object second, boolean flag) {
        this.first = first;
        this.second = second;
    }
}
