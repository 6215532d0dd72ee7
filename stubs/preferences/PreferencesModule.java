// Stand-in for the maker's Find SDK preferences module (not served). FindApplication.onCreate builds
// it from five of the SDK's providers and wraps it (wrappers.StateWrapper); it keeps them as given.
package preferences;

public final class PreferencesModule {
    public final Object[] providers;

    public PreferencesModule(Object p0, Object p1, Object p2, Object p3, Object p4) {
        this.providers = new Object[] {p0, p1, p2, p3, p4};
    }
}
