// Stand-in for the maker's Find SDK coroutine module (not served; R8 merged it, kind 5 is the one
// FindApplication builds). It is handed to the SDK's provider factories; kind is kept as given.
package coroutinemodule;

public final class CoroutineModule {
    public final int kind;

    public CoroutineModule(int kind) {
        this.kind = kind;
    }
}
