// Stand-in for the maker's platform floating-feature table (not served): only the members this app calls.
// Values come from system properties named like the feature key (empty/false when unset), as on a
// device without the maker's feature file.
package com.samsung.android.feature;

public final class SemFloatingFeature {
    private static final SemFloatingFeature INSTANCE = new SemFloatingFeature();

    private SemFloatingFeature() {
    }

    public static SemFloatingFeature getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return System.getProperty(key, "");
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(System.getProperty(key, "false"));
    }
}
