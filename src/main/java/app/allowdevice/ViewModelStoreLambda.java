package app.allowdevice;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import base.LazyValue;
import extras.EmptyState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One callable shared by many call sites; the index picks the branch, and every branch reads the
 * same lazily resolved owner, so the first call forces the LazyValue.
 */
public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final int index;
    public final Object owner;

    /**
     * The owner is held as Object and cast back on each call, so a LazyValue whose value is not an
     * ViewModelStoreOwner fails with ClassCastException only at invoke time.
     */
    public ViewModelStoreLambda(LazyValue lazyValue, int i) {
        // Passes zero to the Lambda constructor; what that argument means is decided by
        // the base class.
        super(0);
        this.index = i;
        this.owner = lazyValue;
    }

    /**
     * Even indexes return e() from the resolved owner; odd indexes and any index above 28 return
     * c() from an HasDefaultViewModelProviderFactory owner, or EmptyState.DEFAULT otherwise.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HasDefaultViewModelProviderFactory defaultsOwner;
        Object extras;
        switch (this.index) {
            case 0:
                // The value comes from getValue() on every call, so it reflects whatever the
                // LazyValue currently holds rather than a copy taken at construction.
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).e();
            case 1:
                ViewModelStoreOwner consentStatus = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                // An owner that is not an HasDefaultViewModelProviderFactory, including a null value, takes the fallback instead
                // of throwing.
                if (consentStatus instanceof HasDefaultViewModelProviderFactory) {
                    defaultsOwner = (HasDefaultViewModelProviderFactory) consentStatus;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    // The fallback keeps the result non-null when the owner exposes no defaults of
                    // its own.
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 2:
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).e();
            case 3:
                ViewModelStoreOwner consentStatus2 = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                if (consentStatus2 instanceof HasDefaultViewModelProviderFactory) {
                    defaultsOwner = (HasDefaultViewModelProviderFactory) consentStatus2;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 4:
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).e();
            case 5:
                ViewModelStoreOwner consentStatus3 = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                if (consentStatus3 instanceof HasDefaultViewModelProviderFactory) {
                    defaultsOwner = (HasDefaultViewModelProviderFactory) consentStatus3;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 6:
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).e();
            case 7:
                ViewModelStoreOwner consentStatus4 = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                if (consentStatus4 instanceof HasDefaultViewModelProviderFactory) {
                    defaultsOwner = (HasDefaultViewModelProviderFactory) consentStatus4;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 8:
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).e();
            case 9:
                ViewModelStoreOwner consentStatus5 = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                if (consentStatus5 instanceof HasDefaultViewModelProviderFactory) {
                    defaultsOwner = (HasDefaultViewModelProviderFactory) consentStatus5;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 10:
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).e();
            case 11:
                ViewModelStoreOwner consentStatus6 = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                if (consentStatus6 instanceof HasDefaultViewModelProviderFactory) {
                    defaultsOwner = (HasDefaultViewModelProviderFactory) consentStatus6;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 12:
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).e();
            case 13:
                ViewModelStoreOwner consentStatus7 = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                if (consentStatus7 instanceof HasDefaultViewModelProviderFactory) {
                    defaultsOwner = (HasDefaultViewModelProviderFactory) consentStatus7;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 14:
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).e();
            case 15:
                ViewModelStoreOwner consentStatus8 = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                if (consentStatus8 instanceof HasDefaultViewModelProviderFactory) {
                    defaultsOwner = (HasDefaultViewModelProviderFactory) consentStatus8;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 16:
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).e();
            case 17:
                ViewModelStoreOwner consentStatus9 = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                if (consentStatus9 instanceof HasDefaultViewModelProviderFactory) {
                    defaultsOwner = (HasDefaultViewModelProviderFactory) consentStatus9;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 18:
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).e();
            case 19:
                ViewModelStoreOwner consentStatus10 = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                if (consentStatus10 instanceof HasDefaultViewModelProviderFactory) {
                    defaultsOwner = (HasDefaultViewModelProviderFactory) consentStatus10;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 20:
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).e();
            case 21:
                ViewModelStoreOwner consentStatus11 = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                if (consentStatus11 instanceof HasDefaultViewModelProviderFactory) {
                    defaultsOwner = (HasDefaultViewModelProviderFactory) consentStatus11;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 22:
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).e();
            case 23:
                ViewModelStoreOwner consentStatus12 = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                if (consentStatus12 instanceof HasDefaultViewModelProviderFactory) {
                    defaultsOwner = (HasDefaultViewModelProviderFactory) consentStatus12;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 24:
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).e();
            case 25:
                ViewModelStoreOwner consentStatus13 = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                if (consentStatus13 instanceof HasDefaultViewModelProviderFactory) {
                    defaultsOwner = (HasDefaultViewModelProviderFactory) consentStatus13;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 26:
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).e();
            case 27:
                ViewModelStoreOwner consentStatus14 = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                if (consentStatus14 instanceof HasDefaultViewModelProviderFactory) {
                    defaultsOwner = (HasDefaultViewModelProviderFactory) consentStatus14;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
            case 28:
                return ((ViewModelStoreOwner) ((LazyValue) this.owner).getValue()).e();
            // Index 29, negative indexes and any larger index all land here and get the odd-index
            // behaviour.
            default:
                ViewModelStoreOwner consentStatus15 = (ViewModelStoreOwner) ((LazyValue) this.owner).getValue();
                if (consentStatus15 instanceof HasDefaultViewModelProviderFactory) {
                    defaultsOwner = (HasDefaultViewModelProviderFactory) consentStatus15;
                } else {
                    defaultsOwner = null;
                }
                if (defaultsOwner != null) {
                    extras = defaultsOwner.c();
                } else {
                    extras = EmptyState.DEFAULT;
                }
                return extras;
        }
    }
}
