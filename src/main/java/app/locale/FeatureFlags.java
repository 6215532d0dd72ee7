package app.locale;

import ee.MergedLambda;

import fc.LazyValue2;

/**
 * Holds a single lazily computed on/off switch.
 */
public abstract class FeatureFlags {

    public static final LazyValue2 enabledFlag = new LazyValue2(new MergedLambda(19));

    /**
     * The value is computed once on first call and reused afterwards.
     */
    public static boolean isEnabled() {
        return (Boolean) enabledFlag.getValue();
    }
}
