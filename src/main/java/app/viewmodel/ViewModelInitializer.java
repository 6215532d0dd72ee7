/*
 * Pairs a class reference with the function that builds its view model from creation extras;
 * ViewModelFactory kind 0 matches on clazz and then invokes initializer.
 */
package app.viewmodel;

import app.reflect2.Intrinsics;

import app.reflect.KClassRef;

import app.camera.CameraChangeListener;

public final class ViewModelInitializer {
    public final KClassRef clazz;
    public final CameraChangeListener initializer;

    public ViewModelInitializer(KClassRef kClass, CameraChangeListener cameraChangeListener) {
        Intrinsics.checkNotNullParameter(kClass, "clazz");
        this.clazz = kClass;
        this.initializer = cameraChangeListener;
    }
}
