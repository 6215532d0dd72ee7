/*
 * Supplies, from the back stack entry held by state, either that entry's view model store or its
 * view model factory. Even kind values from 0 to 24 return the store and odd ones up to 23 the
 * factory; any other kind, negative or above 24, reaches the default branch and returns the
 * factory.
 */
package app.devicedetail;

import app.navigation.BackStackEntry;
import base.LazyValue2;
import functions.CameraIdleListener;

public final class StatusTextSupplier implements CameraIdleListener {
    public final int kind;
    public final LazyValue2 state;

    public StatusTextSupplier(LazyValue2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object supply() {
        // Examples: kind 7 gives the factory, kind 24 the store, and kind 26 is even but past the
        // listed cases, so it reaches default and also gives the factory.
        switch(this.kind) {
            case 0:
                // The value of state is read and cast afresh on each call, and nothing is cached
                // in this class; a value that is not a BackStackEntry fails with
                // ClassCastException at the time of the call.
                return ((BackStackEntry) this.state.getValue()).getViewModelStore();
            case 1:
                return ((BackStackEntry) this.state.getValue()).getViewModelFactory();
            case 2:
                return ((BackStackEntry) this.state.getValue()).getViewModelStore();
            case 3:
                return ((BackStackEntry) this.state.getValue()).getViewModelFactory();
            case 4:
                return ((BackStackEntry) this.state.getValue()).getViewModelStore();
            case 5:
                return ((BackStackEntry) this.state.getValue()).getViewModelFactory();
            case 6:
                return ((BackStackEntry) this.state.getValue()).getViewModelStore();
            case 7:
                return ((BackStackEntry) this.state.getValue()).getViewModelFactory();
            case 8:
                return ((BackStackEntry) this.state.getValue()).getViewModelStore();
            case 9:
                return ((BackStackEntry) this.state.getValue()).getViewModelFactory();
            case 10:
                return ((BackStackEntry) this.state.getValue()).getViewModelStore();
            case 11:
                return ((BackStackEntry) this.state.getValue()).getViewModelFactory();
            case 12:
                return ((BackStackEntry) this.state.getValue()).getViewModelStore();
            case 13:
                return ((BackStackEntry) this.state.getValue()).getViewModelFactory();
            case 14:
                return ((BackStackEntry) this.state.getValue()).getViewModelStore();
            case 15:
                return ((BackStackEntry) this.state.getValue()).getViewModelFactory();
            case 16:
                return ((BackStackEntry) this.state.getValue()).getViewModelStore();
            case 17:
                return ((BackStackEntry) this.state.getValue()).getViewModelFactory();
            case 18:
                return ((BackStackEntry) this.state.getValue()).getViewModelStore();
            case 19:
                return ((BackStackEntry) this.state.getValue()).getViewModelFactory();
            case 20:
                return ((BackStackEntry) this.state.getValue()).getViewModelStore();
            case 21:
                return ((BackStackEntry) this.state.getValue()).getViewModelFactory();
            case 22:
                return ((BackStackEntry) this.state.getValue()).getViewModelStore();
            case 23:
                return ((BackStackEntry) this.state.getValue()).getViewModelFactory();
            case 24:
                return ((BackStackEntry) this.state.getValue()).getViewModelStore();
            default:
                return ((BackStackEntry) this.state.getValue()).getViewModelFactory();
        }
    }
}
