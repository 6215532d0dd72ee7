/*
 * Declares a final class whose private constructor blocks instantiation.
 */
package com.samsung.uwb.pseudorangemultilateration;

public final class LibraryResources {
    private LibraryResources() {
    }
}
