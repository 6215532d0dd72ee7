package weltatro;

import com.samsung.android.app.find.weltatro.WeltaTroReceiver;

/**
 * Injector type of WeltaTroReceiver: the application component (app.di3.AppComponent) implements
 * it and fills the receiver's fields from its providers.
 */
public interface WeltaTroReceiverInjector {
    void injectWeltaTroReceiver(WeltaTroReceiver weltaTroReceiver);
}
