/*
 * Holds the app-wide component and a lifecycle provider; DoubleCheck makes that provider create
 * one RetainedLifecycleImpl from SimpleFactory on the first get and return it for the life of this
 * component.
 */
package app.di3;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ServiceComponentImpl implements app.hilt.EntryPoint, app.hilt.LifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final AppComponent appComponent;
    public final Provider lifecycleProvider;
    public final ServiceComponentImpl selfRef = this;

    public ServiceComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.lifecycleProvider = DoubleCheck.provider(new SimpleFactory());
    }
}
