package app.obtazo.child;

/**
 * Injector type of the child stop-sharing dialog: the fragment component (app.di3.ScopedComponent) implements it, and the
 * injection code casts its component to it before reading the providers. It declares no members.
 */
public interface ChildStopSharingDialogInjector {
}
