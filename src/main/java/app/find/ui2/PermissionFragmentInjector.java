package app.find.ui2;

/**
 * Injector type of PermissionFragment: the fragment component (app.di3.ScopedComponent) implements it, and the
 * injection code casts its component to it before reading the providers. It declares no members.
 */
public interface PermissionFragmentInjector {
}
