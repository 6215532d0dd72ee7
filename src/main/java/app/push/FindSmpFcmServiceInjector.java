package app.push;

/**
 * Injector type of FindSmpFcmService: the service component (app.di3.BackgroundComponent) implements it, and the
 * injection code casts its component to it before reading the providers. It declares no members.
 */
public interface FindSmpFcmServiceInjector {
}
