/*
 * Holds the app-wide component for injecting the push messaging service and adds no bindings of
 * its own.
 */
package app.di3;

public final class BackgroundComponent implements app.push.FindSmpFcmServiceInjector, dagger.hilt.internal.GeneratedComponent {
    public final AppComponent app;

    public BackgroundComponent(AppComponent appComponent) {
        this.app = appComponent;
    }
}
