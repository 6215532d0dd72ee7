package app.receiver;

/**
 * Injector type of BuddyBroadcastReceiver: the application component (app.di3.AppComponent) implements it, and the
 * injection code casts its component to it before reading the providers. It declares no members.
 */
public interface BuddyBroadcastReceiverInjector {
}
