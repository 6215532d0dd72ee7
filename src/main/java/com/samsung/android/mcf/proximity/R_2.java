package com.samsung.android.mcf.proximity;

/**
 * Declares no members; the private constructor prevents instances.
 */
public final class R_2 {
    private R_2() {
        // Do nothing
    }
}
