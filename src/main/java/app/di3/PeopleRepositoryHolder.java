package app.di3;

/**
 * What WorkerFactoryDispatcher holds of the app component: the component itself, whose providers give
 * each worker its repositories when the worker is created.
 */
public final class PeopleRepositoryHolder {
    public final AppComponent app;

    public PeopleRepositoryHolder(AppComponent app) {
        this.app = app;
    }
}
