package app.hilt;

import androidx.lifecycle.f0_2;

import app.di3.ServiceComponentImpl;
import retained.RetainedLifecycle;
import state.StateHandleHolder;

/**
 * View model that keeps a component and its state handle holder together, so both are read from
 * one instance.
 */
public final class ComponentHolderViewModel extends f0_2 {
    public final ServiceComponentImpl component;
    public final StateHandleHolder handle;

    public ComponentHolderViewModel(ServiceComponentImpl serviceComponentImpl, StateHandleHolder stateHandleHolder) {
        this.component = serviceComponentImpl;
        this.handle = stateHandleHolder;
    }

    // Tells the retained lifecycle that the holding view model was cleared.
    @Override
    public final void d() {
        ((RetainedLifecycle) ((ServiceComponentImpl) (LifecycleEntryPoint) com.bumptech.glide.c_2.K(LifecycleEntryPoint.class, this.component)).lifecycleProvider.get()).notifyCleared();
    }
}
