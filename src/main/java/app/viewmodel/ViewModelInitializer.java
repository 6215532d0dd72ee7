package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import app.reflect.KClassRef;

import kotlin.jvm.functions.Function1;

/**
 * Pairs a class reference with the function that creates it; clazz must be non-null.
 */
public final class ViewModelInitializer {
    public final KClassRef clazz;
    public final Function1 initializer;

    public ViewModelInitializer(KClassRef kClass, Function1 cameraChangeListener) {
        Intrinsics.checkNotNullParameter(kClass, "clazz");
        this.clazz = kClass;
        this.initializer = cameraChangeListener;
    }
}
