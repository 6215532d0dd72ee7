package app.obtazo.child;

/**
 * Injector type of the family-share child fragment: the fragment component (app.di3.ScopedComponent) implements it, and the
 * injection code casts its component to it before reading the providers. It declares no members.
 */
public interface ObtaZoChildFragmentInjector {
}
