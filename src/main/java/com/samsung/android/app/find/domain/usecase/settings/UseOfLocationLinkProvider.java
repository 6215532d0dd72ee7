/*
 * Each call builds a new c_2 around the shared UseOfLocationLink serializer with the argument 0.
 */
package com.samsung.android.app.find.domain.usecase.settings;

import de.c_2;

import kotlin.jvm.functions.Function0;

public final class UseOfLocationLinkProvider implements Function0 {
    @Override
    public final Object invoke() {
        UserOfLocationDataCompanion companion = UserOfLocationData.Companion;
        return new c_2(UseOfLocationLinkSerializer.INSTANCE, 0);
    }
}
