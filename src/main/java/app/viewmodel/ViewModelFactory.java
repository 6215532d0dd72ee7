/*
 * Creates view models for a requested class in one of three ways, chosen by kind. Kind 0 searches
 * an initializer array for the class and runs the initializer it finds with the creation extras.
 * Kind 1 builds a dependency registry from a component pair and the extras, takes the view model
 * from a name-keyed provider map or from an assisted-factory callback, and ties closing of its
 * builder to the view model's closeable registry. Any other kind ignores the class and returns a
 * component-holder view model built from the payload.
 */
package app.viewmodel;

import app.hilt.HiltViewModelComponent;
import app.hilt.HiltViewModelComponentBuilder;
import app.hilt.HiltViewModelKeys;

import androidx.appcompat.app.i;
import androidx.lifecycle.X_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0;

import app.di3.AppComponent;
import app.di3.ProviderRegistry;
import app.di3.ServiceComponentImpl;

import java.io.Closeable;

import app.closeable.CloseableRegistry;

import app.components.ComponentPair;

import app.key.CreationCallbackKey;

import app.maps.MapBuilder;

import app.util3.ServerHelper;

import app.component.ComponentFactory;

import app.reflect2.Intrinsics;

import app.camera.CameraChangeListener;

import app.hilt.ComponentHolderViewModel;
import app.holder.HiltComponentEntryPoint;

import app.handle.HandleFactory;

import app.reflect.KClassRef;

import app.sync.util.AckSender;

import app.dagger.check.MarketingActionUtils;

import com.bumptech.glide.c_2;

import app.inject.Provider;

public final class ViewModelFactory implements h0 {
    // Selects which kind of factory this instance acts as; payload depends on it.
    public final int kind;
    /**
     * Kind 0 holds a ViewModelInitializer array and kind 1 a ComponentPair; any other kind holds
     * the object handed to MarketingActionUtils.createInstance.
     */
    public final Object payload;

    /**
     * The pairing of kind and payload is not checked, so a mismatch fails on the cast inside b.
     */
    public ViewModelFactory(Object obj, int kind) {
        this.kind = kind;
        this.payload = obj;
    }

    /**
     * An initializer array always takes kind 0, and a null array is rejected here.
     */
    public ViewModelFactory(ViewModelInitializer[] viewModelInitializerArr) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(viewModelInitializerArr, "initializers");
        this.payload = viewModelInitializerArr;
    }

    /**
     * Builds the view model for cls from the extras, using the path that kind selects.
     */
    @Override // androidx.lifecycle.h0
    public final f0_2 b(Class cls, MutableCreationExtras mutableCreationExtras) {
        Object obj;
        switch (this.kind) {
            case 0:
                // A linear search in which the first initializer whose clazz equals the requested
                // class wins, so later duplicates are never used. For example, with [A, B] and B
                // requested, index 1 matches and the loop stops.
                KClassRef kClass = AckSender.toKClass(cls);
                ViewModelInitializer[] viewModelInitializerArr = (ViewModelInitializer[]) this.payload;
                int length = viewModelInitializerArr.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        obj = null;
                        break;
                    }
                    obj = viewModelInitializerArr[index];
                    if (Intrinsics.areEqual(((ViewModelInitializer) obj).clazz, kClass)) {
                        break;
                    }
                    index++;
                }
                ViewModelInitializer viewModelInitializer = (ViewModelInitializer) obj;
                // An absent initializer and an initializer that returns null both end in the same
                // IllegalArgumentException naming the class.
                f0_2 viewModel = viewModelInitializer != null ? (f0_2) viewModelInitializer.initializer.invoke(mutableCreationExtras) : null;
                if (viewModel != null) {
                    return viewModel;
                }
                throw new IllegalArgumentException(("No initializer set for given class " + kClass.getName()).toString());
            case 1:
                HiltViewModelComponentBuilder builder = new HiltViewModelComponentBuilder();
                ComponentPair componentPair = (ComponentPair) this.payload;
                X_2 savedStateHandle = a0_2.e(mutableCreationExtras);
                // The registry combines the pair's application and service components with a value
                // taken from the extras.
                ProviderRegistry registry = new ProviderRegistry((AppComponent) componentPair.appComponent, (ServiceComponentImpl) componentPair.serviceComponent, savedStateHandle);
                ProviderRegistry entryPoint = (ProviderRegistry) ((HiltViewModelComponent) c_2.K(HiltViewModelComponent.class, registry));
                // Capacity 70 equals the number of entries put below, one per provider field.
                ServerHelper.checkNonnegative(70, "expectedSize");
                MapBuilder mapBuilder = new MapBuilder(70);
                // Keys are compared with cls.getName() below, so a class whose name matches no key
                // is treated as having no provider binding.
                mapBuilder.put("c9.d", entryPoint.provider0);
                mapBuilder.put("k8.d", entryPoint.provider1);
                mapBuilder.put("h8.k", entryPoint.provider2);
                mapBuilder.put("B8.j", entryPoint.provider3);
                mapBuilder.put("d9.k", entryPoint.provider4);
                mapBuilder.put("A8.l", entryPoint.provider5);
                mapBuilder.put("y8.s", entryPoint.provider6);
                mapBuilder.put("r8.C", entryPoint.provider7);
                mapBuilder.put("F8.o0", entryPoint.provider8);
                mapBuilder.put("r8.F", entryPoint.provider9);
                mapBuilder.put("g9.q", entryPoint.provider10);
                mapBuilder.put("g9.I", entryPoint.provider11);
                mapBuilder.put("f9.k", entryPoint.provider12);
                mapBuilder.put("q8.o", entryPoint.provider13);
                mapBuilder.put("f9.s", entryPoint.provider14);
                mapBuilder.put("w8.k", entryPoint.provider15);
                mapBuilder.put("w8.B", entryPoint.provider16);
                mapBuilder.put("w8.g0", entryPoint.provider17);
                mapBuilder.put("w8.k0", entryPoint.provider18);
                mapBuilder.put("n8.m", entryPoint.provider19);
                mapBuilder.put("G8.G", entryPoint.provider20);
                mapBuilder.put("G8.X", entryPoint.provider21);
                mapBuilder.put("I8.f", entryPoint.provider22);
                mapBuilder.put("I8.n", entryPoint.provider23);
                mapBuilder.put("I8.s", entryPoint.provider24);
                mapBuilder.put("J8.i", entryPoint.provider25);
                mapBuilder.put("y8.N", entryPoint.provider26);
                mapBuilder.put("g5.x", entryPoint.provider27);
                mapBuilder.put("H8.A", entryPoint.provider28);
                mapBuilder.put("H8.C", entryPoint.provider29);
                mapBuilder.put("H8.P", entryPoint.provider30);
                mapBuilder.put("A8.J", entryPoint.provider31);
                mapBuilder.put("A8.Y", entryPoint.provider32);
                mapBuilder.put("A8.t0", entryPoint.provider33);
                mapBuilder.put("A8.v0", entryPoint.provider34);
                mapBuilder.put("q8.O", entryPoint.provider35);
                mapBuilder.put("R8.x", entryPoint.provider36);
                mapBuilder.put("R8.F", entryPoint.provider37);
                mapBuilder.put("B8.P", entryPoint.provider38);
                mapBuilder.put("q8.b0", entryPoint.provider39);
                mapBuilder.put("N8.f", entryPoint.provider40);
                mapBuilder.put("h9.f", entryPoint.provider41);
                mapBuilder.put("l8.g", entryPoint.provider42);
                mapBuilder.put("T7.f", entryPoint.provider43);
                mapBuilder.put("V8.i", entryPoint.provider44);
                mapBuilder.put("W8.h", entryPoint.provider45);
                mapBuilder.put("X8.l", entryPoint.provider46);
                mapBuilder.put("X8.H", entryPoint.provider47);
                mapBuilder.put("r8.S", entryPoint.provider48);
                mapBuilder.put("O8.E", entryPoint.provider49);
                mapBuilder.put("v8.s", entryPoint.provider50);
                mapBuilder.put("X8.L", entryPoint.provider51);
                mapBuilder.put("v8.K", entryPoint.provider52);
                mapBuilder.put("R8.Q", entryPoint.provider53);
                mapBuilder.put("R8.Y", entryPoint.provider54);
                mapBuilder.put("q8.u0", entryPoint.provider55);
                mapBuilder.put("a9.v", entryPoint.provider56);
                mapBuilder.put("E8.B", entryPoint.provider57);
                mapBuilder.put("Z8.j", entryPoint.provider58);
                mapBuilder.put("b9.u", entryPoint.provider59);
                mapBuilder.put("P8.n", entryPoint.provider60);
                mapBuilder.put("P8.q", entryPoint.provider61);
                mapBuilder.put("X8.W", entryPoint.provider62);
                mapBuilder.put("q8.K0", entryPoint.provider63);
                mapBuilder.put("d9.s", entryPoint.provider64);
                mapBuilder.put("d9.w", entryPoint.provider65);
                mapBuilder.put("d9.F", entryPoint.provider66);
                mapBuilder.put("h8.r", entryPoint.provider67);
                mapBuilder.put("X8.t0", entryPoint.provider68);
                mapBuilder.put("b9.z", entryPoint.provider69);
                // A map miss leaves lazy null, which is allowed only when the class has an
                // assisted factory.
                Provider lazy = (Provider) mapBuilder.build().get(cls.getName());
                CreationCallbackKey creationCallbackKey = HiltViewModelKeys.CREATION_CALLBACK_KEY;
                // The creation callback is optional in the extras, but its presence must agree
                // with whether the class has an assisted factory.
                CameraChangeListener cameraChangeListener = (CameraChangeListener) mutableCreationExtras.extras.get(creationCallbackKey);
                c_2.K(HiltViewModelComponent.class, registry);
                Object obj2 = ComponentFactory.assistedMap.get(cls);
                f0_2 viewModel2;
                // Four cases follow. With no assisted factory, a callback throws, and otherwise
                // the view model comes from the provider, which must exist. With an assisted
                // factory, a provider entry throws AssertionError, a missing callback throws, and
                // otherwise the callback is invoked with that factory.
                if (obj2 == null) {
                    if (cameraChangeListener != null) {
                        throw new IllegalStateException("Found creation callback but class " + cls.getName() + " does not have an assisted factory specified in @HiltViewModel.");
                    }
                    if (lazy == null) {
                        throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + cls.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                    }
                    viewModel2 = (f0_2) lazy.get();
                } else {
                    if (lazy != null) {
                        throw new AssertionError("Found the @HiltViewModel-annotated class " + cls.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                    }
                    if (cameraChangeListener == null) {
                        throw new IllegalStateException("Found @HiltViewModel-annotated class " + cls.getName() + " using @AssistedInject but no creation callback was provided in CreationExtras.");
                    }
                    viewModel2 = (f0_2) cameraChangeListener.invoke(obj2);
                }
                // Closing the builder is tied to the view model. If its registry is already
                // closed, the builder is closed at once; otherwise it is queued under the registry
                // lock. A view model with no registry gets nothing registered.
                Closeable closeable = builder::close;
                CloseableRegistry closeableRegistry = viewModel2.a_2;
                if (closeableRegistry != null) {
                    if (closeableRegistry.closed) {
                        CloseableRegistry.closeQuietly(closeable);
                    } else {
                        synchronized (closeableRegistry.lock) {
                            closeableRegistry.closeables.add(closeable);
                        }
                    }
                }
                return viewModel2;
            default:
                // The requested class is ignored, and this kind always returns a
                // ComponentHolderViewModel whose service component is built from the application
                // component reached through the payload.
                HandleFactory handleFactory = new HandleFactory(mutableCreationExtras, 4, false);
                HiltComponentEntryPoint entryPoint2 = (HiltComponentEntryPoint) MarketingActionUtils.createInstance((i) this.payload, HiltComponentEntryPoint.class);
                AppComponent appComponent = ((AppComponent) entryPoint2).self;
                ServiceComponentImpl holder = new ServiceComponentImpl(appComponent);
                return new ComponentHolderViewModel(holder, handleFactory);
        }
    }
}
