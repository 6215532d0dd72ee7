/*
 * View model that keeps a component and a state holder built from its creation extras in a
 * ViewModelStore, so both live as long as the view model does; clearing it reaches the component's
 * retained lifecycle through an entry point.
 */
package app.hilt;

import androidx.lifecycle.ViewModel;

import app.di3.ServiceComponentImpl;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import state.StateHandleHolder;

public final class ComponentHolderViewModel extends ViewModel {
    public final ServiceComponentImpl component;
    public final StateHandleHolder handle;

    public ComponentHolderViewModel(ServiceComponentImpl serviceComponentImpl, StateHandleHolder stateHandleHolder) {
        this.component = serviceComponentImpl;
        this.handle = stateHandleHolder;
    }

    // Tells the retained lifecycle that the holding view model was cleared.
    @Override
    public final void onCleared() {
        ((RetainedLifecycleImpl) ((ServiceComponentImpl) dagger.hilt.EntryPoints.get(this.component, LifecycleEntryPoint.class)).lifecycleProvider.get()).dispatchOnCleared();
    }
}
