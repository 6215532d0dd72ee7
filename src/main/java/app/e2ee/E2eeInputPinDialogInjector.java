package app.e2ee;

/**
 * Injector type of E2eeInputPinDialog: the fragment component (app.di3.ScopedComponent) implements
 * it. The dialog has no injected fields; its caller sets the callback.
 */
public interface E2eeInputPinDialogInjector {
    void injectE2eeInputPinDialog(E2eeInputPinDialog e2eeInputPinDialog);
}
