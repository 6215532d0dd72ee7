/*
 * Returns the one shared serializer for UseOfLocationLink, created in that serializer's static
 * block.
 */
package com.samsung.android.app.find.domain.usecase.settings;

import kotlinx.serialization.KSerializer;

public final class UseOfLocationLinkCompanion {
    public final KSerializer serializer() {
        return UseOfLocationLinkSerializer.INSTANCE;
    }
}
