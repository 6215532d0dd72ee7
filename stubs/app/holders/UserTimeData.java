// Stand-in for the maker's push SDK (SMP, not served): the holder its first-commit SdkUtils.parseUserTimeData returns,
// an R8 holder absent from the tree: the time base ("local" or "utc0"), the ttl pair (epoch or local millis), the
// display time pair and the do-not-disturb pair (TypedPair of TimeOfDay). Called members only.
package app.holders;

public final class UserTimeData {
    public Object timeBase;
    public Object ttl;
    public Object displayTime;
    public Object doNotDisturbTime;
}
