/*
 * Collects the two inputs a view-model component needs and then creates it. Both setters reject
 * null at once, and build checks that each was set before it creates a ProviderRegistry from the
 * app component, the service component and the handle.
 */
package app.di3;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the view-model component (ProviderRegistry) for one view model: HiltViewModelFactory hands
 * it the view model's SavedStateHandle and lifecycle, then asks for the component whose providers
 * create the view model.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    /**
     * These parent components are the same for every component this builder creates.
     */
    private final AppComponent appComponent;
    private final ServiceComponentImpl serviceComponent;
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(AppComponent appComponent, ServiceComponentImpl serviceComponent) {
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // A skipped setter fails here. The lifecycle is checked but not passed on; only the handle
        // reaches the registry.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ProviderRegistry(appComponent, serviceComponent, savedStateHandle);
    }
}
