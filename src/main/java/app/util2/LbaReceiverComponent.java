package app.util2;

/**
 * Injector type of LbaReceiver: the application component (app.di3.AppComponent) implements it, and
 * DispatchReceiver reads the receiver's LbaIntentProcessor from that component's provider.
 */
public interface LbaReceiverComponent {
}
