// Stand-in for the maker's Find SDK Dagger module (not served). FindApplication.onCreate passes it
// to the SDK's provider factories; it has no state of its own.
package module;

public final class SdkModule {
    public SdkModule() {
    }
}
