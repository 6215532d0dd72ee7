package app.find.ui;

/**
 * Injector type of RepDeviceDialogFragment: the fragment component (app.di3.ScopedComponent) implements it, and the
 * injection code casts its component to it before reading the providers. It declares no members.
 */
public interface RepDeviceDialogFragmentInjector {
}
