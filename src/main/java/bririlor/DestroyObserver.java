/*
 * Lifecycle observer acting on destroy. For kind 0 it releases a FloatingBaseLayout and passes
 * itself to the owner's lifecycle b; for any other kind it sets field c of its c_2 target to null.
 */
package bririlor;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import C1.c_2;

public final class DestroyObserver implements DefaultLifecycleObserver {
    public final int kind;
    public final Object target;

    public DestroyObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        switch (this.kind) {
            case 0:
                ((FloatingBaseLayout) this.target).release();
                owner.getLifecycle().b(this);
                return;
            default:
                ((c_2) this.target).c = null;
                return;
        }
    }
}
