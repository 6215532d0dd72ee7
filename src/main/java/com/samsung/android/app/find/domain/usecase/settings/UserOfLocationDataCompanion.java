/*
 * Returns the one shared serializer for UserOfLocationData, created in that serializer's static
 * block.
 */
package com.samsung.android.app.find.domain.usecase.settings;

import kotlinx.serialization.KSerializer;

public final class UserOfLocationDataCompanion {
    public final KSerializer serializer() {
        return UserOfLocationDataSerializer.INSTANCE;
    }
}
