package ui.notifications;

/**
 * Injector type of NotificationsListFragment: the fragment component (app.di3.ScopedComponent) implements it, and the
 * injection code casts its component to it before reading the providers. It declares no members.
 */
public interface NotificationsListFragment_GeneratedInjector {
}
