package com.samsung.android.app.find.domain.usecase.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Configures the Json builder by setting its b flag before the Json instance is built.
 */
public final class JsonSettingsInitializer implements Function1 {
    @Override
    public final Object invoke(Object builder) {
        ee.i jsonBuilder = (ee.i) builder;
        // The parameter name matches the receiver of the builder lambda this function stands for.
        Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
        jsonBuilder.b = true;
        return Unit.INSTANCE;
    }
}
