package app.devices.manage;

/**
 * Injector type of the device tab fragments: the fragment component (app.di3.ScopedComponent) implements it, and the
 * injection code casts its component to it before reading the providers. It declares no members.
 */
public interface DevicesFragmentInjector {
}
