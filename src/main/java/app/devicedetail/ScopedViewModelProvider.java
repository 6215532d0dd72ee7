/*
 * On each invoke, returns the result of NetworkItemShareMapper.create, built from the fragment's
 * Y() value and the scope owner held by a back stack entry.
 */
package app.devicedetail;

import app.navigation.BackStackEntry;
import mappers.NetworkItemShareMapper;
import lang.LazyValue2;
import functions.CameraIdleListener;

public final class ScopedViewModelProvider implements CameraIdleListener {
    public final int kind;
    public final LostModeBaseFragment fragment;
    public final LazyValue2 stateFlow;

    public ScopedViewModelProvider(LostModeBaseFragment fragment, LazyValue2 stateFlow, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // stateFlow's value is read at call time and must be a BackStackEntry. Both kinds
                // run the same code.
                return NetworkItemShareMapper.create(this.fragment.Y(), (androidx.lifecycle.d0_2) ((BackStackEntry) this.stateFlow.getValue()).impl.scopeOwner);
            default:
                return NetworkItemShareMapper.create(this.fragment.Y(), (androidx.lifecycle.d0_2) ((BackStackEntry) this.stateFlow.getValue()).impl.scopeOwner);
        }
    }
}
