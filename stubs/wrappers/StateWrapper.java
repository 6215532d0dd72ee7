// Stand-in for the maker's Find SDK state wrapper (not served): it wraps the SDK's preferences
// module (preferences.PreferencesModule) for the delegate factory FindApplication builds next.
package wrappers;

import preferences.PreferencesModule;

public final class StateWrapper {
    public final PreferencesModule module;

    public StateWrapper(PreferencesModule module) {
        this.module = module;
    }
}
