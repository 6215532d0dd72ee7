package com.samsung.android.mcf.proximity;

/**
 * Declares no members; the private constructor prevents instances.
 */
public final class R {
    private R() {
        // Do nothing
    }
}
