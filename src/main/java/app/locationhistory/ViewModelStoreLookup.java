package app.locationhistory;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

/**
 * Supplies a ViewModelStore for a lazily made owner; kinds 0 and 1 behave the same.
 */
public final class ViewModelStoreLookup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final LocationHistoryFragment fragment;
    public final Object viewModelLazy;

    public ViewModelStoreLookup(LocationHistoryFragment fragment, kotlin.Lazy lazy, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.viewModelLazy = lazy;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                // Reading the lazy value creates the owner on first use.
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((kotlin.Lazy) this.viewModelLazy).getValue();
                HasDefaultViewModelProviderFactory owner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory store;
                // Uses the owner's own store when it has a non-null one; otherwise falls back to
                // the fragment's store.
                if (owner != null) {
                    store = owner.b();
                    if (store != null) {
                        return store;
                    }
                }
                store = this.fragment.b();
                return store;
            }
            default: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((kotlin.Lazy) this.viewModelLazy).getValue();
                HasDefaultViewModelProviderFactory owner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory store;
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
