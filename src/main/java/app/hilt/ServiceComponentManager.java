/*
 * Gives a Service its Hilt component, building it on the first call and returning the same object
 * afterwards. Creation requires the service's application to be a component manager, otherwise
 * checkState throws IllegalStateException naming the application class. The new
 * BackgroundComponent wraps the application component's self reference.
 */
package app.hilt;

import android.app.Application;
import android.app.Service;

import app.di3.AppComponent;
import app.di3.BackgroundComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public final class ServiceComponentManager implements GeneratedComponentManager {
    public BackgroundComponent component;
    public final Service service;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            Object[] args = new Object[1];
            Application application = this.service.getApplication();
            boolean attached = application instanceof GeneratedComponentManager;
            args[0] = application.getClass();
            Preconditions.checkState(attached, "Hilt service must be attached to an @HiltAndroidApp Application. Found: %s", args);
            this.component = new BackgroundComponent(((AppComponent) dagger.hilt.EntryPoints.get(application, ConnectionRequest.class)).self);
        }
        return this.component;
    }
}
