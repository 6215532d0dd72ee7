/*
 * Holds no members, and the private constructor blocks any instance from being created.
 */
package com.samsung.android.app.find.core.model;

public final class ModelConstants {
    private ModelConstants() {
    }
}
