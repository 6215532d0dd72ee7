/*
 * Declares an empty final class whose private constructor blocks instantiation.
 */
package com.samsung.android.mcf;

public final class ResourceConstants {
    private ResourceConstants() {
    }
}
