package app.di3;

import providers.ComponentProvider;
import providers.DoubleCheck;

public final class ServiceComponentImpl implements managers.ActivityComponentBuilderEntryPoint, managers.RetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final AppComponent application;
    public final ComponentProvider factory;
    public final ServiceComponentImpl selfRef = this;

    public ServiceComponentImpl(AppComponent appComponent) {
        this.application = appComponent;
        // DoubleCheck wraps the factory, so it is called at most once and the result is shared.
        this.factory = DoubleCheck.provider(new SimpleFactory());
    }
}
