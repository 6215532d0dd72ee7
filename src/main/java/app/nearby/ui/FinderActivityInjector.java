package app.nearby.ui;

/**
 * Injector type of FinderActivity: the activity component (app.di3.ApplicationComponentImpl) implements it, and the
 * injection code casts its component to it before reading the providers. It declares no members.
 */
public interface FinderActivityInjector {
}
