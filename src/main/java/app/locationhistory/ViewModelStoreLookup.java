/*
 * Resolves an h0 for the fragment. It reads the value held by viewModelLazy and returns that
 * value's b() when the value is an n_2 and b() is non-null; otherwise it falls back to the
 * fragment's own b(). Both kinds run identical code.
 */
package app.locationhistory;

import androidx.lifecycle.h0;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.n_2;

public final class ViewModelStoreLookup extends uc.l_2 implements tc.a {
    public final int kind;
    public final LocationHistoryFragment fragment;
    public final Object viewModelLazy;

    public ViewModelStoreLookup(LocationHistoryFragment fragment, fc.g_2 lazy, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.viewModelLazy = lazy;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                l0_2 value = (l0_2) ((fc.g_2) this.viewModelLazy).getValue();
                n_2 owner = value instanceof n_2 ? (n_2) value : null;
                h0 store;
                if (owner != null) {
                    store = owner.b();
                    // A null from owner.b() is treated like a value that is not an n_2, so the
                    // fragment's own result is returned instead.
                    if (store != null) {
                        return store;
                    }
                }
                store = this.fragment.b();
                return store;
            }
            default: {
                l0_2 value = (l0_2) ((fc.g_2) this.viewModelLazy).getValue();
                n_2 owner = value instanceof n_2 ? (n_2) value : null;
                h0 store;
                if (owner != null) {
                    store = owner.b();
                    if (store != null) {
                        return store;
                    }
                }
                store = this.fragment.b();
                return store;
            }
        }
    }
}
