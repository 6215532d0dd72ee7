package app.allowdevice;

/**
 * Injector type of the allow-device dialogs: the fragment component (app.di3.ScopedComponent) implements it, and the
 * injection code casts its component to it before reading the providers. It declares no members.
 */
public interface DialogFragmentInjector {
}
