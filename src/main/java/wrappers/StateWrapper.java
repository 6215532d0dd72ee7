package wrappers;

import preferences.PreferencesModule;

/**
 * The Find SDK's nearby-device factory as the nearby-device manager holds it (written from its
 * caller, FindApplication.onCreate): it wraps the factory's dependencies (preferences.PreferencesModule).
 */
public final class StateWrapper {
    public final PreferencesModule module;

    public StateWrapper(PreferencesModule module) {
        this.module = module;
    }
}
