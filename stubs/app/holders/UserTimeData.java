// Stand-in for the maker's push SDK (SMP, not served): the holder its first-commit SdkUtils.parseUserTimeData returns,
// an R8 holder absent from the tree: first = the time base ("local" or "utc0"), second = the ttl pair (epoch or local
// millis), third = the display time pair, fourth = the do-not-disturb pair (TypedPair of TimeOfDay). Called members only.
package app.holders;

public final class UserTimeData {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
