package app.locale;

import app.log.Logger2;

/**
 * Holds a single lazily computed on/off switch.
 */
public abstract class FeatureFlags {

    // On user builds, where names are kept out of the log.
    public static final kotlin.Lazy<Boolean> enabledFlag = kotlin.LazyKt.lazy(() -> Logger2.IS_USER_BUILD);

    /**
     * The value is computed once on first call and reused afterwards.
     */
    public static boolean isEnabled() {
        return enabledFlag.getValue();
    }
}
