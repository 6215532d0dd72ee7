package com.samsung.android.app.find.domain.usecase.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Configures the Json builder (unknown keys are ignored) before the Json instance is built.
 */
public final class JsonSettingsInitializer implements Function1 {
    @Override
    public final Object invoke(Object builder) {
        kotlinx.serialization.json.JsonBuilder jsonBuilder = (kotlinx.serialization.json.JsonBuilder) builder;
        // The parameter name matches the receiver of the builder lambda this function stands for.
        Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
        jsonBuilder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
