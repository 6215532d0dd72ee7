/*
 * Holds a SwitchingProvider to delegate to and has no other state.
 */
package app.di3;

public final class ItemFactory {
    public final SwitchingProvider delegate;

    public ItemFactory(SwitchingProvider switchingProvider) {
        this.delegate = switchingProvider;
    }
}
