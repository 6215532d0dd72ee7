/*
 * Keeps a SwitchingProvider to delegate to, with no other state.
 */
package app.di3;

public final class SessionFactory {
    public final SwitchingProvider delegate;

    public SessionFactory(SwitchingProvider switchingProvider) {
        this.delegate = switchingProvider;
    }
}
